/*
 * Error consumer with an empty body, letting an RxJava subscription swallow failures without
 * showing anything or raising an unhandled error.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import io.reactivex.functions.Consumer;

class SilentErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    SilentErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}

/*
 * Error consumer that discards every Throwable, so a failure in the RxJava stream gives no UI
 * feedback and is not raised as an unhandled error.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import io.reactivex.functions.Consumer;

class IgnoredErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    IgnoredErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}

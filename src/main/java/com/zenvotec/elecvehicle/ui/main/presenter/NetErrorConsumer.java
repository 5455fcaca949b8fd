/*
 * RxJava error consumer for requests that open a loading dialog: it reports the throwable's
 * message through showNetError and then closes the dialog.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import io.reactivex.functions.Consumer;

class NetErrorConsumer implements Consumer<Throwable> {
    final MainPresenter presenter;

    NetErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}

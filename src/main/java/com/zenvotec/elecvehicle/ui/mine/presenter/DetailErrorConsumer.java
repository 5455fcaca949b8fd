/*
 * RxJava error handler for DetailPresenter requests. It shows the throwable's message, closes the
 * loading dialog, then calls onResetSuccess, as DetailResultConsumer does for a failed config.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import io.reactivex.functions.Consumer;

class DetailErrorConsumer implements Consumer<Throwable> {
    final DetailPresenter presenter;

    DetailErrorConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.onResetSuccess();
    }

}

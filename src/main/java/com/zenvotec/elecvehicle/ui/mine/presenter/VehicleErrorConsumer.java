/*
 * RxJava error handler for changeVehicleStatus. It shows the throwable's message and then closes
 * the loading dialog; no success callback runs.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import io.reactivex.functions.Consumer;

class VehicleErrorConsumer implements Consumer<Throwable> {
    final VehicleEditPresenter presenter;

    VehicleErrorConsumer(VehicleEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}

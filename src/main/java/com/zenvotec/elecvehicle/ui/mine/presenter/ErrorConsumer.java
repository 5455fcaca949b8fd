/*
 * Error handler for the auto-unlock config subscription; it drops every error, so auto_unlock
 * keeps its previous value.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
    final VehiclePresenter presenter;

    ErrorConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
    }
}

/*
 * Error handler for the vehicle name update. It forwards the throwable to the callback's onFailure
 * when a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleNameErrorConsumer implements Consumer<Throwable> {
    final VehicleNameRequest request;
    final YXProtocolCallback callback;

    VehicleNameErrorConsumer(VehicleNameRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the failure.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

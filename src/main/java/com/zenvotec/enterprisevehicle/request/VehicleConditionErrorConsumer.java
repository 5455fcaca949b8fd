/*
 * Error handler for vehicle condition requests made by VehConditionRequester. It forwards the
 * throwable to the callback's onFailure when a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class VehicleConditionErrorConsumer implements Consumer<Throwable> {
    final VehConditionRequester request;
    final YXProtocolCallback callback;

    VehicleConditionErrorConsumer(VehConditionRequester request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback, the failure is silently dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

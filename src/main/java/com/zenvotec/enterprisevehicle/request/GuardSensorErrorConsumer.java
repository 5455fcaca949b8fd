/*
 * Error handler for the guard sensor update. It forwards the throwable to the callback's onFailure
 * when a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class GuardSensorErrorConsumer implements Consumer<Throwable> {
    final GuardSensorRequest request;
    final YXProtocolCallback callback;

    GuardSensorErrorConsumer(GuardSensorRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback, the error is ignored.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

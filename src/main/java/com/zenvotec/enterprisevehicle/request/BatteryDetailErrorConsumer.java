/*
 * Error handler for the battery detail call. RxJava passes the failure to accept, which hands it
 * to the callback's onFailure unless the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class BatteryDetailErrorConsumer implements Consumer<Throwable> {
    final BatteryDetailRequest request;
    final YXProtocolCallback callback;

    BatteryDetailErrorConsumer(BatteryDetailRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the failure is silently dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

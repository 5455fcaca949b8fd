/*
 * Error handler for the subscription query. It forwards the throwable to the callback's onFailure
 * when a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SubscriptionErrorConsumer implements Consumer<Throwable> {
    final SubscriptionManager request;
    final YXProtocolCallback callback;

    SubscriptionErrorConsumer(SubscriptionManager request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback, the failure is ignored.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

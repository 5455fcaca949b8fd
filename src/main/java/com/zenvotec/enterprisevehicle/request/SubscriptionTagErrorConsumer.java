/*
 * Error handler for the tag submission. It forwards the throwable to the callback's onFailure when
 * a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SubscriptionTagErrorConsumer implements Consumer<Throwable> {
    final SubscriptionTagRequest request;
    final YXProtocolCallback callback;

    SubscriptionTagErrorConsumer(SubscriptionTagRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the error, and no push tag is touched on failure.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Error handler paired with a FeedbackRequest. It forwards the Throwable signalled by the stream
 * to the callback's onFailure, and a null callback means the error goes nowhere.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ConfigErrorConsumer implements Consumer<Throwable>{
    final FeedbackRequest owner;
    final YXProtocolCallback callback;

    ConfigErrorConsumer(FeedbackRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

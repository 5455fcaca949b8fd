/*
 * Error handler for SimRequester's subscription. On the main thread it passes any Throwable from
 * the stream to the callback's onFailure, and without a callback the error is dropped.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class SimErrorConsumer implements Consumer<Throwable>{
    final SimRequester owner;
    final YXProtocolCallback callback;

    SimErrorConsumer(SimRequester owner, YXProtocolCallback callback) {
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

/*
 * Error handler for ControlPasswordRequester's subscription. It runs on the Android main thread
 * and hands any Throwable, including one thrown by the paired success consumer, to the callback's
 * onFailure. It does nothing without a callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ControlPasswordErrorConsumer implements Consumer<Throwable>{
    final ControlPasswordRequester owner;
    final YXProtocolCallback callback;

    ControlPasswordErrorConsumer(ControlPasswordRequester owner, YXProtocolCallback callback) {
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

/*
 * Forwards the error of a ChangeMobileRequest subscription to the callback's onFailure, so the
 * caller hears of network or parse failures.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ChangeMobileFailureConsumer implements Consumer<Throwable> {
    final ChangeMobileRequest owner;
    final YXProtocolCallback callback;

    ChangeMobileFailureConsumer(ChangeMobileRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Guarded because callers may pass null; then the error is silently dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

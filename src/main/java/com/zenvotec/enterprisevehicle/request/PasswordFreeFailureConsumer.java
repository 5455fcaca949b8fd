/*
 * Passes the error from a PasswordFreeRequest subscription to the callback's onFailure on the main
 * thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PasswordFreeFailureConsumer implements Consumer<Throwable> {
    final PasswordFreeRequest owner;
    final YXProtocolCallback callback;

    PasswordFreeFailureConsumer(PasswordFreeRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback the failure is dropped without being rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

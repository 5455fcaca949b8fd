/*
 * Hands the throwable from a ChangePasswordRequest2 subscription to the callback's onFailure on
 * the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ChangePasswordFailureConsumer implements Consumer<Throwable> {
    final ChangePasswordRequest2 owner;
    final YXProtocolCallback callback;

    ChangePasswordFailureConsumer(ChangePasswordRequest2 owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // When the caller gave no callback, the failure is neither reported nor rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Forwards a RegisterRequester error to the callback's onFailure on whatever thread the stream
 * delivers it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed RegisterRequester call to onFailure. With a null callback the error is dropped.
 */
class RegisterErrorHandler implements Consumer<Throwable> {
    final RegisterRequester owner;
    final YXProtocolCallback callback;

    RegisterErrorHandler(RegisterRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback is allowed; the error is then dropped without any other handling.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

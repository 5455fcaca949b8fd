/*
 * Forwards a failed password-reset call to the caller's callback as an onFailure call, and drops
 * the error when no callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ChangePasswordError implements Consumer<Throwable> {
    final ChangePasswordRequest request;
    final YXProtocolCallback callback;

    ChangePasswordError(ChangePasswordRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the error is consumed here and never surfaces anywhere else.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

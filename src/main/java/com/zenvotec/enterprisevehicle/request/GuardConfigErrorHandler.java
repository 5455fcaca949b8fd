/*
 * Error consumer for GuardConfigRequester.getGuardConfig: it passes the throwable to the caller's
 * onFailure on the main thread, or ignores it if the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class GuardConfigErrorHandler implements Consumer<Throwable> {

    final GuardConfigRequester owner;
    final YXProtocolCallback callback;

    GuardConfigErrorHandler(GuardConfigRequester owner, YXProtocolCallback callback) {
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

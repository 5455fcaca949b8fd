/*
 * Error consumer for FaultDetailRequester.getFaultDetail: when the request fails it forwards the
 * throwable to the caller's onFailure on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class FaultDetailErrorHandler implements Consumer<Throwable> {

    final FaultDetailRequester owner;
    final YXProtocolCallback callback;

    FaultDetailErrorHandler(FaultDetailRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the failure, and nothing else happens.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}

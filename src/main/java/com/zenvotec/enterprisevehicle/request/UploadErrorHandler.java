/*
 * Forwards an UploadDataRequester error to the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed UploadDataRequester call to onFailure. With a null callback the error is dropped.
 */
class UploadErrorHandler implements Consumer<Throwable> {
    final UploadDataRequester owner;
    final YXProtocolCallback callback;

    UploadErrorHandler(UploadDataRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback is allowed; the error is then dropped.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

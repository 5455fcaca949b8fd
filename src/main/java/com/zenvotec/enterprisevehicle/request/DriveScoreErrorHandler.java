/*
 * Error consumer for DriveScoreRequester.getDriveScoreReport: it receives the throwable on the
 * main thread when the request fails and passes it to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class DriveScoreErrorHandler implements Consumer<Throwable> {

    final DriveScoreRequester owner;
    final YXProtocolCallback callback;

    DriveScoreErrorHandler(DriveScoreRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the failure is silently ignored, and no push or session state is
        // touched here.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}

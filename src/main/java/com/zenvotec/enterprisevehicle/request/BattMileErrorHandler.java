/*
 * Error consumer for BattMileRequester.getBattMile: when the request fails, RxJava calls accept on
 * the main thread, and the throwable is handed to the caller's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class BattMileErrorHandler implements Consumer<Throwable> {
    final BattMileRequester owner;
    final YXProtocolCallback callback;

    BattMileErrorHandler(BattMileRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the caller asked for no result, so the failure is dropped without
        // any other action.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}

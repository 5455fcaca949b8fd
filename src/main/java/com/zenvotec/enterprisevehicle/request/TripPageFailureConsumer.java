/*
 * Forwards the error of a TripPageRequest subscription to the callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class TripPageFailureConsumer implements Consumer<Throwable> {
    final TripPageRequest owner;
    final YXProtocolCallback callback;

    TripPageFailureConsumer(TripPageRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Without a callback the failure is dropped rather than rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

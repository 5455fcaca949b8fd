/*
 * RxJava error consumer for CityInfoRepository subscriptions. accept receives the Throwable that
 * ends the stream and passes it unchanged to onFailure, on whatever thread the subscription
 * observes on.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed CityInfoRepository call to onFailure. With a null callback the error is dropped.
 */
class CityInfoErrorHandler implements Consumer<Throwable> {
    final CityInfoRepository owner;
    /**
     * Raw type, so a callback of any reply type can be passed in.
     */
    final YXProtocolCallback callback;

    CityInfoErrorHandler(CityInfoRepository owner, YXProtocolCallback callback) {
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

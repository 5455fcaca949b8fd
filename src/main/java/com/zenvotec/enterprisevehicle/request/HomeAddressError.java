/*
 * Hands a failed home-address query to the caller's callback as onFailure, and does nothing when
 * the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class HomeAddressError implements Consumer<Throwable> {
    final HomeAddressRequest request;
    final YXProtocolCallback callback;

    HomeAddressError(HomeAddressRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Error handler for the trip list call. It forwards the throwable to the callback's onFailure when
 * a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class TripListErrorConsumer implements Consumer<Throwable> {
    final TripListRequest request;
    final YXProtocolCallback callback;

    TripListErrorConsumer(TripListRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no callback, the failure is ignored.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

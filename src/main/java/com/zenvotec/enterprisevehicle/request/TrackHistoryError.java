/*
 * Forwards a failed track-history query to the caller's callback as onFailure. It does nothing
 * when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class TrackHistoryError implements Consumer<Throwable> {
    final TrackHistoryRequest request;
    final YXProtocolCallback callback;

    TrackHistoryError(TrackHistoryRequest request, YXProtocolCallback callback) {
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

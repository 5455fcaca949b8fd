/*
 * Passes a track-history result unchanged to the caller's callback through onResponse. Nothing
 * else happens when the callback is null, and the result is not checked for an rc.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

import io.reactivex.functions.Consumer;

class TrackHistorySuccess implements Consumer<GetHistoryTracksBean> {
    final TrackHistoryRequest request;
    final YXProtocolCallback callback;

    TrackHistorySuccess(TrackHistoryRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetHistoryTracksBean getHistoryTracksBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getHistoryTracksBean);
        }
    }
}

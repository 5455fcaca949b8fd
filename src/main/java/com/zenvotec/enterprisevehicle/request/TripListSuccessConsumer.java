/*
 * Success handler for the trip list call. It forwards the GetTripBean to the callback when one is
 * set and does not inspect rc.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;

import io.reactivex.functions.Consumer;

class TripListSuccessConsumer implements Consumer<GetTripBean> {
    final TripListRequest request;
    final YXProtocolCallback callback;

    TripListSuccessConsumer(TripListRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetTripBean getTripBean) throws Exception {
        // A null callback means the response is discarded.
        if (callback != null) {
            callback.onResponse(getTripBean);
        }
    }
}

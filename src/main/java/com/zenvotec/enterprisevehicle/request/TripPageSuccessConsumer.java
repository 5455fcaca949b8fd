/*
 * Passes each trip page bean from a TripPageRequest subscription unchanged to the callback's
 * onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;

import io.reactivex.functions.Consumer;

class TripPageSuccessConsumer implements Consumer<GetPageTripBean> {
    final TripPageRequest owner;
    final YXProtocolCallback callback;

    TripPageSuccessConsumer(TripPageRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetPageTripBean ackBean) throws Exception {
        // The reply code is not inspected, so error replies also arrive as responses; a null
        // callback ignores the page.
        if (callback != null) {
            callback.onResponse(ackBean);
        }

    }
}

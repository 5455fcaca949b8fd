/*
 * Success consumer for the city-information request: it passes the parsed
 * GetInformationByCityAckBean to the caller's callback on the thread the repository observes on.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;

import io.reactivex.functions.Consumer;

class CityInfoConsumer implements Consumer<GetInformationByCityAckBean> {
    final CityInfoRepository owner;
    final YXProtocolCallback callback;

    CityInfoConsumer(CityInfoRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetInformationByCityAckBean ackBean) throws Exception {
        // With a null callback the result is silently dropped.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}

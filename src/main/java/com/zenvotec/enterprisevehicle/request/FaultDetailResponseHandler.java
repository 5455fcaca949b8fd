/*
 * Success consumer for FaultDetailRequester: it passes the parsed fault detail to the caller's
 * onResponse on the main thread, and a null callback ignores the reply.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;

import io.reactivex.functions.Consumer;

class FaultDetailResponseHandler implements Consumer<FaultDetailAckBean> {

    final FaultDetailRequester owner;
    final YXProtocolCallback callback;

    FaultDetailResponseHandler(FaultDetailRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(FaultDetailAckBean faultDetailAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(faultDetailAckBean);
        }
    }

}

/*
 * Success consumer tied to a FaultInquiryRequest owner: it passes the fault-inquiry reply to the
 * caller's onResponse, does no rc check, and ignores the reply when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

import io.reactivex.functions.Consumer;

class FaultInquiryAckHandler implements Consumer<FaultInquiryAckBean> {

    final FaultInquiryRequest owner;
    final YXProtocolCallback callback;

    FaultInquiryAckHandler(FaultInquiryRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(FaultInquiryAckBean faultInquiryAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(faultInquiryAckBean);
        }
    }

}

/*
 * Success consumer tied to a FaultInquiryRequest owner, matching FaultInquiryAckHandler: it
 * forwards the reply to onResponse without checking rc and ignores it when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;

import io.reactivex.functions.Consumer;

class FaultInquiryResultHandler implements Consumer<FaultInquiryAckBean> {

    final FaultInquiryRequest owner;
    final YXProtocolCallback callback;

    FaultInquiryResultHandler(FaultInquiryRequest owner, YXProtocolCallback callback) {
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

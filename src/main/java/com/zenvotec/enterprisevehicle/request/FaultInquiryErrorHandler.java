/*
 * Error consumer tied to a FaultInquiryRequest owner: it hands the throwable to the caller's
 * onFailure, and a null callback means the failure is ignored.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class FaultInquiryErrorHandler implements Consumer<Throwable> {

    final FaultInquiryRequest owner;
    final YXProtocolCallback callback;

    FaultInquiryErrorHandler(FaultInquiryRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}

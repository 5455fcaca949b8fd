/*
 * Error consumer tied to a FaultInquiryRequest owner, with the same behaviour as
 * FaultInquiryErrorHandler: it passes the throwable to onFailure unless the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class FaultInquiryFailureHandler implements Consumer<Throwable> {

    final FaultInquiryRequest owner;
    final YXProtocolCallback callback;

    FaultInquiryFailureHandler(FaultInquiryRequest owner, YXProtocolCallback callback) {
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

/*
 * Forwards the acknowledgement from a ChangePasswordRequest2 subscription to the callback's
 * onResponse, leaving any reading of its result to the caller.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ChangePasswordSuccessConsumer implements Consumer<BaseAckBean> {
    final ChangePasswordRequest2 owner;
    final YXProtocolCallback callback;

    ChangePasswordSuccessConsumer(ChangePasswordRequest2 owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        // The reply's code is not examined here; a null callback simply means nobody is told.
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }

    }
}

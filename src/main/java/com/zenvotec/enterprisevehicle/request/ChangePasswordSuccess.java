/*
 * Passes the ack of a password-reset call unchanged to the caller's callback through onResponse.
 * It takes no action of its own based on the ack's contents.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ChangePasswordSuccess implements Consumer<BaseAckBean> {
    final ChangePasswordRequest request;
    final YXProtocolCallback callback;

    ChangePasswordSuccess(ChangePasswordRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        // RxJava 2 never delivers null items, so baseAckBean is non-null here; only the callback
        // can be null.
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
    }
}

/*
 * Success consumer for RegisterRequester: it passes the BaseAckBean reply to the caller's
 * onResponse on the main thread, leaves session and push state alone, and ignores the reply when
 * the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class RegisterResponseHandler implements Consumer<BaseAckBean> {

    final RegisterRequester owner;
    final YXProtocolCallback callback;

    RegisterResponseHandler(RegisterRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
    }

}

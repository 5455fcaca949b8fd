/*
 * Success consumer for GuardConfigRequester: it passes the guard-config reply to the caller's
 * onResponse on the main thread, does no rc check, and ignores the reply when the callback is
 * null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;

import io.reactivex.functions.Consumer;

class GuardConfigResponseHandler implements Consumer<GetVehGuardConfigBean> {

    final GuardConfigRequester owner;
    final YXProtocolCallback callback;

    GuardConfigResponseHandler(GuardConfigRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetVehGuardConfigBean getVehGuardConfigBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getVehGuardConfigBean);
        }
    }

}

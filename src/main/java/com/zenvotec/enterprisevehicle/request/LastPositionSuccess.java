/*
 * Delivers a last-position result to the caller's callback, then stops push delivery through
 * PushUtils when the result's rc is -1. The rc check runs whether or not a callback was given, so
 * push is stopped even when nobody listens.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

import io.reactivex.functions.Consumer;

class LastPositionSuccess implements Consumer<GetLastPosAckBean> {
    final LastPosRequester request;
    final YXProtocolCallback callback;

    LastPositionSuccess(LastPosRequester request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetLastPosAckBean getLastPosAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getLastPosAckBean);
        }
        // The callback runs first and push is stopped afterwards. Only rc -1 triggers the stop;
        // every other value leaves push as it was.
        if (getLastPosAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

/*
 * Handles a logout ack. It first forwards the ack to the caller's callback, then marks the session
 * as logged out and stops push delivery when rc is 0 or -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.functions.Consumer;

class LogoutSuccess implements Consumer<BaseAckBean> {
    final LogoutRequest request;
    final YXProtocolCallback callback;

    LogoutSuccess(LogoutRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // Both rc 0 and rc -1 end the local session, so rc 3, for example, leaves AuthSession
        // logged in. The callback has already run by then and still sees the logged-in state.
        if (baseAckBean.getRc() == 0 || baseAckBean.getRc() == -1) {
            AuthSession.setLoggedIn(false);
            PushUtils.stopPush();
        }
    }
}

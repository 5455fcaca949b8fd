/*
 * Success consumer tied to a LoginRequest owner. When the reply is non-null with rc 0, it records
 * the login in AuthSession and brings the push service into line with the new user. After that it
 * always calls the caller's onResponse, so the session is already updated by the time the caller
 * sees the reply.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.functions.Consumer;

class LoginResponseHandler implements Consumer<LoginAckBean> {

    final LoginRequest owner;
    final YXProtocolCallback callback;

    LoginResponseHandler(LoginRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(LoginAckBean loginAckBean) throws Exception {
        // A null reply or any rc other than 0 skips all session and push updates, but the reply is
        // still forwarded below.
        if (loginAckBean != null && loginAckBean.getRc() == 0) {
            AuthSession.setLoggedIn(true);
            // The token stored here is the one every requester later reads through
            // AuthSession.getAuthToken.
            AuthSession.setAuthToken(loginAckBean.getAuthToken());
            AuthSession.setUserId(loginAckBean.getUid());
            boolean isPushStopped = JPushInterface.isPushStopped(AppHolder.getInstance().getContext());
            // When push was stopped, for example by a handler seeing rc -1, it is resumed here.
            // Otherwise the push alias is set to the newly stored user id.
            if (isPushStopped) {
                JPushInterface.resumePush(AppHolder.getInstance().getContext());
            } else {
                Log.e("PushMessageReceiver", "[onRegister] setJPushAlias2");
                PushUtils.setJPushAlias(AuthSession.getUserId());
            }
        }
        if (callback != null) {
            callback.onResponse(loginAckBean);
        }
    }

}

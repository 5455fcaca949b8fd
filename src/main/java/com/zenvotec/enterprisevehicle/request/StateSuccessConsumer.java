/*
 * Applies a state reply to an AppHolder: rc 0 marks it online and saves the login state, any other
 * code marks it offline, then the callback gets the reply and the holder's requesting flag is
 * cleared.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.functions.Consumer;

class StateSuccessConsumer implements Consumer<BaseAckBean> {
    final AppHolder owner;
    final YXProtocolCallback callback;

    StateSuccessConsumer(AppHolder owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        if (ackBean.getRc() == 0) {
            owner.onOnline(true);
            AuthSession.saveLoginState();
        } else {
            owner.onOnline(false);
        }
        if (callback != null) {
            callback.onResponse(ackBean);
        }
        // Cleared last, after the callback, so the holder stays marked as requesting while the
        // callback runs.
        owner.setRequesting(false);

    }
}

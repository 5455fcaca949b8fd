/*
 * Hands the password-free acknowledgement to the callback's onResponse, then stops push through
 * PushUtils when the reply code is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class PasswordFreeSuccessConsumer implements Consumer<BaseAckBean> {
    final PasswordFreeRequest owner;
    final YXProtocolCallback callback;

    PasswordFreeSuccessConsumer(PasswordFreeRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        if (callback != null) {
            callback.onResponse(ackBean);
        }
        // Checked after delivery and even without a callback, so the caller sees the reply before
        // push is stopped.
        if (ackBean.getRc() == -1){
            PushUtils.stopPush();
        }
    }
}

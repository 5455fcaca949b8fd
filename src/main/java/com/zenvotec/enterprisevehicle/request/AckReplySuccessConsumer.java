/*
 * Takes the acknowledgement bean from a PersonInfoSetRequest reply subscription and forwards it
 * unchanged to the callback's onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class AckReplySuccessConsumer implements Consumer<BaseAckBean> {
    final PersonInfoSetRequest owner;
    final YXProtocolCallback callback;

    AckReplySuccessConsumer(PersonInfoSetRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        // The callback field is a raw YXProtocolCallback, so the bean is handed over without a
        // generic type check; no callback means no delivery.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}

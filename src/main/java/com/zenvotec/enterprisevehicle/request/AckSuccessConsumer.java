/*
 * Forwards the acknowledgement emitted for a PersonInfoSetRequest subscription to the callback's
 * onResponse, without inspecting it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class AckSuccessConsumer implements Consumer<BaseAckBean> {
    final PersonInfoSetRequest owner;
    final YXProtocolCallback callback;

    AckSuccessConsumer(PersonInfoSetRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        // Nothing in the bean, including its reply code, is checked here; with a null callback the
        // reply is ignored.
        if (callback != null) {
            callback.onResponse(ackBean);
        }

    }
}

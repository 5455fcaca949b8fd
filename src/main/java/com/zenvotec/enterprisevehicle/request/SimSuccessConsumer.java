/*
 * Success handler for SimRequester, which passes the acknowledgement to the callback if one was
 * given. Unlike the other acknowledgement consumers here, it never checks rc or stops push.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class SimSuccessConsumer implements Consumer<BaseAckBean>{
    final SimRequester owner;
    final YXProtocolCallback callback;

    SimSuccessConsumer(SimRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}

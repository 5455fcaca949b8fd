/*
 * Passes the acknowledgement from a ChangeMobileRequest subscription unchanged to the callback's
 * onResponse, on the main thread where the request observes.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ChangeMobileSuccessConsumer implements Consumer<BaseAckBean> {
    final ChangeMobileRequest owner;
    final YXProtocolCallback callback;

    ChangeMobileSuccessConsumer(ChangeMobileRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean ackBean) throws Exception {
        // No reply code is checked here; with a null callback the acknowledgement is ignored.
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}

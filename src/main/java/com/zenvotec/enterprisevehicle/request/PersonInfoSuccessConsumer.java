/*
 * Passes the person-info bean from a PersonInfoRequest subscription unchanged to the callback's
 * onResponse.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;

import io.reactivex.functions.Consumer;

class PersonInfoSuccessConsumer implements Consumer<GetPersonInfoAckBean> {
    final PersonInfoRequest owner;
    final YXProtocolCallback callback;

    PersonInfoSuccessConsumer(PersonInfoRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetPersonInfoAckBean ackBean) throws Exception {
        // The reply code is not checked here, so even an error reply reaches the caller as a
        // response; a null callback ignores it.
        if (callback != null) {
            callback.onResponse(ackBean);
        }

    }
}

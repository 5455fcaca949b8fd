/*
 * Success handler for ControlPasswordRequester. It passes the acknowledgement to the callback if
 * one exists, then stops push through PushUtils when rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ControlPasswordSuccessConsumer implements Consumer<BaseAckBean>{
    final ControlPasswordRequester owner;
    final YXProtocolCallback callback;

    ControlPasswordSuccessConsumer(ControlPasswordRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // If onResponse throws, RxJava sends that exception to the error consumer and this check
        // is skipped. Otherwise, rc -1 leads to stopPush.
        if (baseAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

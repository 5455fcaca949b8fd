/*
 * Success handler paired with a FeedbackRequest. Each acknowledgement bean goes to the callback if
 * one exists, and afterwards push is stopped through PushUtils when the bean's rc equals -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ConfigAckConsumer implements Consumer<BaseAckBean>{
    final FeedbackRequest owner;
    final YXProtocolCallback callback;

    ConfigAckConsumer(FeedbackRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // This check comes after the callback. For example, rc 0 stops at notification, but rc -1
        // also calls stopPush.
        if (baseAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

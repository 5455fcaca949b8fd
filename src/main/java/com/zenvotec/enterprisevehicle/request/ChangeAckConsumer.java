/*
 * Success handler for an RxJava subscription paired with an AlarmAreaRequest. It passes each
 * acknowledgement bean to the callback when one was given, then stops push through PushUtils when
 * the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class ChangeAckConsumer implements Consumer<BaseAckBean>{
    final AlarmAreaRequest owner;
    final YXProtocolCallback callback;

    ChangeAckConsumer(AlarmAreaRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // This runs after onResponse, so rc 0 only notifies the caller, while rc -1 notifies and
        // then stops push. RxJava 2 never emits null, so no null check is needed.
        if (baseAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

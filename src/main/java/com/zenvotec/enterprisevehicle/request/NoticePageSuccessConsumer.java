/*
 * Hands a notice page to the callback's onResponse, then stops push through PushUtils when the
 * reply code is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;

import io.reactivex.functions.Consumer;

class NoticePageSuccessConsumer implements Consumer<GetPageNoticeBean> {
    final NoticePageRequest owner;
    final YXProtocolCallback callback;

    NoticePageSuccessConsumer(NoticePageRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetPageNoticeBean ackBean) throws Exception {
        if (callback != null) {
            callback.onResponse(ackBean);
        }
        // This check runs after the callback and even when no callback was given, so a -1 reply
        // stops push regardless of the caller.
        if (ackBean.getRc() == -1){
            PushUtils.stopPush();
        }
    }
}

/*
 * Success consumer for UploadDataRequester. It hands the reply to the caller, then stops push
 * through PushUtils when the reply's rc is -1, the same rule DriveScoreResponseHandler applies.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class UploadResponseHandler implements Consumer<BaseAckBean> {

    final UploadDataRequester owner;
    final YXProtocolCallback callback;

    UploadResponseHandler(UploadDataRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // This runs after onResponse has returned. An rc of -1 stops push, and a later successful
        // login in LoginResponseHandler resumes it.
        if (baseAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }

}

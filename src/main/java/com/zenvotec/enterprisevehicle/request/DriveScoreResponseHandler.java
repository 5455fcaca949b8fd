/*
 * Success consumer for DriveScoreRequester. It hands the drive-score report to the caller, then
 * inspects the reply's rc and stops push notifications through PushUtils when rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

import io.reactivex.functions.Consumer;

class DriveScoreResponseHandler implements Consumer<GetDriveScoreReportAckBean> {

    final DriveScoreRequester owner;
    final YXProtocolCallback callback;

    DriveScoreResponseHandler(DriveScoreRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetDriveScoreReportAckBean getDriveScoreReportAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getDriveScoreReportAckBean);
        }
        // The callback sees the report before this check runs, so the caller's code completes
        // before push is stopped. Any rc other than -1, including 0, leaves push running.
        if (getDriveScoreReportAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }

}

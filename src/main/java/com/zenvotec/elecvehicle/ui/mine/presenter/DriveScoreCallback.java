/*
 * Reports the drive-score reply to ScorePresenter's view. On rc 0 it shows the estimate date, with
 * null turned into an empty string; any other rc shows the no-score state. Failures are ignored
 * and leave the view unchanged.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;

class DriveScoreCallback implements YXProtocolCallback<GetDriveScoreReportAckBean> {
    final ScorePresenter presenter;

    DriveScoreCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetDriveScoreReportAckBean bean) {
        if(bean.getRc() == 0) {
            String estimateDate = bean.getEstimateDate();
            if(estimateDate == null) {
                estimateDate = "";
            }
            presenter.view.showEstimateDate(estimateDate);
        } else {
            presenter.view.showNoDriveScore();
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }

}

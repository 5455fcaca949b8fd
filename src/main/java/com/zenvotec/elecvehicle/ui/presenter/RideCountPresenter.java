/*
 * Requests riding statistics for one vehicle, period type and count through YXProtocolAPI and
 * shows them on RidingStatisticsView. A null reply, or a reply arriving after onDestroy, is
 * ignored.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.RidingStatisticsView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 骑行统计 by day (1), week (2) or month (3).
 */
public class RideCountPresenter extends BasePresenter {
    private RidingStatisticsView view;

    public RideCountPresenter(RidingStatisticsView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void stop() {
        // Cancels the pending statistics request.
        YXProtocolAPI.stopGetRidingStatistics();
    }

    /**
     * @param count how many days, weeks or months up to now
     */
    public void getRidingStatistics(long vid, byte type, int count) {
        YXProtocolAPI.getRidingStatistics(vid, type, count, new YXProtocolCallback<GetRidingStatisticsAckBean>() {
            @Override
            public void onResponse(GetRidingStatisticsAckBean bean) {
                // A null reply is ignored silently; it is neither shown nor reported.
                if (bean == null || view == null) {
                    return;
                }
                // Both rc 0 and a non-null list are needed. Otherwise the server's errMsg is
                // toasted, even when rc is 0 but the list is missing.
                if (bean.getRc() == 0 && bean.getDataLst() != null) {
                    view.showRidingStatistics(bean);
                } else {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    // Only the error message is shown; the last statistics stay on screen.
                    view.showNetError(throwable.getMessage());
                }
            }
        });
    }
}

/*
 * Handles the history-track reply for TripPresenter. A null reply is ignored. When rc is 0 and the
 * item list is non-null, the points go to the presenter's view. Failures are only logged.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;

import app.util.Logger;

class HistoryTracksCallback implements YXProtocolCallback<GetHistoryTracksBean> {
    final TripPresenter presenter;

    HistoryTracksCallback(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHistoryTracksBean bean) {
        if (bean == null) {
            return ;
        }
        Logger.e("getHistoryTrackProtocol", bean.toString());

        if (bean.getRc() == 0 && null != bean.getItemList()) {
            // The view is read from the presenter when the reply arrives; TripPresenter.onDestroy
            // sets it to null.
            presenter.view.showPoints(bean.getItemList());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.e("getVehCondition", throwable.getMessage());
    }
}

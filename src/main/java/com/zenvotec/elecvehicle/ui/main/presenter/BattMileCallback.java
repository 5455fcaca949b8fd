/*
 * Handles the battery mileage reply for BatteryPresenter: rc 0 passes the data list to
 * showMileageForms, and any other result toasts an error. loadBattMile opens no loading dialog, so
 * nothing here dismisses one.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;

class BattMileCallback implements YXProtocolCallback<GetBattMileAckBean> {
    final BatteryPresenter presenter;

    BattMileCallback(BatteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetBattMileAckBean getBattMileAckBean) {
        if (getBattMileAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }

        if (getBattMileAckBean.getRc() == 0) {
            presenter.view.showMileageForms(getBattMileAckBean.getDataLst());
        } else {
            presenter.view.toast(getBattMileAckBean.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Transport failures are toasted rather than sent to showNetError.
        presenter.view.toast(e.getMessage());
    }
}

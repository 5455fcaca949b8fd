/*
 * Handles the battery-detail reply for BatteryPresenter and reaches the screen through the
 * presenter's view field. The loading dialog always closes first. Then the detail is shown on rc
 * 0; otherwise an error toast or a net-error message appears.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;

class BattDetailCallback implements YXProtocolCallback<GetBattDetailAckBean> {
    final BatteryPresenter presenter;

    BattDetailCallback(BatteryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetBattDetailAckBean getBattDetailAckBean) {
        presenter.view.dismissLoadingDialog();
        if (getBattDetailAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }

        // rc 0 marks success; any other code shows the server's errMsg instead of the detail.
        if (getBattDetailAckBean.getRc() == 0) {
            presenter.view.showBatteryDetail(getBattDetailAckBean);
        } else {
            presenter.view.toast(getBattDetailAckBean.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(e.getMessage());
    }
}

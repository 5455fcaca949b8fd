package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * Reply handler for setVehName. The loading dialog shown by updateVehicleName is closed first on
 * every path, then onVehicleNameWriteSuccess runs only for rc 0.
 */
class SetVehicleNameCallback implements YXProtocolCallback<BaseAckBean> {
    final VehicleEditPresenter presenter;

    SetVehicleNameCallback(VehicleEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.dismissLoadingDialog();
        presenter.view.showNetError(t.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean bean) {
        presenter.view.dismissLoadingDialog();
        if (bean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (bean.getRc() == 0) {
            presenter.view.onVehicleNameWriteSuccess();
        } else {
            presenter.view.toast(bean.getErrMsg());
        }
    }

}

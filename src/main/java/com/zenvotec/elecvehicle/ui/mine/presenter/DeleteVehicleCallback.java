/*
 * Closes the loading dialog opened by VehiclePresenter2.deleteVehicle on every path. A null reply
 * toasts a generic failure and a nonzero rc toasts the server message, so the row stays in the
 * list unless the server confirms the delete.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

/**
 * Reply handler for delVehicle; position is the list index passed to deleteVehicle and goes back
 * to deleteVehicleAt only when rc is 0.
 */
class DeleteVehicleCallback implements YXProtocolCallback<BaseAckBean> {
    final VehiclePresenter2 presenter;
    /**
     * Fixed when the request is sent; the reply does not look the vehicle up again, so the index
     * is used exactly as captured.
     */
    final int position;

    DeleteVehicleCallback(VehiclePresenter2 presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showNetError(t.getMessage());
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean bean) {
        presenter.view.dismissLoadingDialog();
        if (bean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (bean.getRc() == 0) {
            presenter.view.deleteVehicleAt(position);
        } else {
            presenter.view.toast(bean.getErrMsg());
        }
    }
}

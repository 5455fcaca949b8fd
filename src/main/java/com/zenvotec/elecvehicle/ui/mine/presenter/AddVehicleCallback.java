/*
 * Turns the reply to an add-vehicle request from AddVehiclePresenter into view updates: the
 * loading dialog closes on every path, then a null reply toasts a generic failure, rc 0 calls
 * onAddSuccess, and any other rc toasts the server's error message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class AddVehicleCallback implements YXProtocolCallback<BaseAckBean> {
	final AddVehiclePresenter presenter;

	AddVehicleCallback(AddVehiclePresenter presenter) {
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
			presenter.view.onAddSuccess();
		} else {
			presenter.view.toast(bean.getErrMsg());
		}
	}
}

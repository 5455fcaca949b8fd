/*
 * Handles the reply to PersonInfoPresenter.changeName. On rc 0 it closes the view and only then
 * saves the name under "realname", unlike the callbacks that save first. Any other rc toasts the
 * server message, and a failure shows the error and closes the loading dialog.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefUtils;

class SetNameCallback implements YXProtocolCallback<BaseAckBean> {
	final PersonInfoPresenter presenter;
	final String name;

	SetNameCallback(PersonInfoPresenter presenter, String name) {
		this.presenter = presenter;
		this.name = name;
	}

	@Override
	public void onFailure(Throwable t) {
		presenter.view.showNetError(t.getMessage());
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(BaseAckBean bean) {
		if(bean.getRc() == 0) {
			presenter.view.close();
			PrefUtils.putString("realname", name);
		} else {
			presenter.view.toast(bean.getErrMsg());
		}
	}
}

package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefUtils;

class SetSexCallback implements YXProtocolCallback<BaseAckBean> {
	final PersonInfoPresenter presenter;
	final int sex;

	SetSexCallback(PersonInfoPresenter presenter, int sex) {
		this.presenter = presenter;
		this.sex = sex;
	}

	@Override
	public void onFailure(Throwable t) {
		presenter.view.showNetError(t.getMessage());
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(BaseAckBean ackBean) {
		if(ackBean.getRc() == 0) {
			// Stored before close() so a view reading "sex" from preferences sees the new
			// value; a nonzero rc leaves it untouched.
			PrefUtils.putInt("sex", sex);
			presenter.view.close();
		} else {
			presenter.view.toast(ackBean.getErrMsg());
		}
	}
}

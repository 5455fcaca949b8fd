package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefUtils;

/**
 * Reply handler for setBirthday.
 */
class SetBirthdayCallback implements YXProtocolCallback<BaseAckBean> {
	final PersonInfoPresenter presenter;
	final String birthday;

	SetBirthdayCallback(PersonInfoPresenter presenter, String birthday) {
		this.presenter = presenter;
		this.birthday = birthday;
	}

	@Override
	public void onFailure(Throwable t) {
		presenter.view.showNetError(t.getMessage());
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(BaseAckBean ackBean) {
		if(ackBean.getRc() == 0) {
			// Stored only on rc 0 and before close(), so the view can read the new birthday
			// back from preferences.
			PrefUtils.putString("birthday", birthday);
			presenter.view.close();
		} else {
			presenter.view.toast(ackBean.getErrMsg());
		}
	}
}

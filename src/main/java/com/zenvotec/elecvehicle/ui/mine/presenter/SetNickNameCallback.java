/*
 * Handles the reply to PersonInfoPresenter.changeNickName, using the nickname captured when the
 * request was sent. On rc 0 it saves the nickname under "nickname" and closes the view; any other
 * rc toasts the server message. A failure shows the error and closes the loading dialog.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefUtils;

class SetNickNameCallback implements YXProtocolCallback<BaseAckBean> {
	final PersonInfoPresenter presenter;
	final String nickName;

	SetNickNameCallback(PersonInfoPresenter presenter, String nickName) {
		this.presenter = presenter;
		this.nickName = nickName;
	}

	@Override
	public void onFailure(Throwable t) {
		presenter.view.showNetError(t.getMessage());
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(BaseAckBean ackBean) {
		if(ackBean.getRc() == 0) {
			// Cached before close(), so the view sees the new nickname if it reads
			// preferences while handling success.
			PrefUtils.putString("nickname", nickName);
			presenter.view.close();
		} else {
			presenter.view.toast(ackBean.getErrMsg());
		}
	}
}

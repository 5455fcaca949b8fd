/*
 * Handles the login reply. The loading dialog is dismissed first, so it closes on every response
 * path. A non-null ack with rc 0 stores the session (user id, type, mobile, password, auth token)
 * in preferences before the ack is handed to the view. Network failures go to showNetError.
 */
package com.zenvotec.elecvehicle.ui.account;

import app.util.Logger;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class LoginCallback implements YXProtocolCallback<LoginAckBean> {
    final LoginPresenter presenter;
    final String mobile;
    final String password;

    LoginCallback(LoginPresenter presenter, String mobile, String password) {
        this.presenter = presenter;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public void onResponse(LoginAckBean loginAckBean) {
        presenter.view.dismissLoadingDialog();
        if (null == loginAckBean) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // Only rc 0 stores the session, but an ack with any other rc still reaches onLoginAck so
        // the view can show the server's result.
        if (loginAckBean.getRc() == 0) {
            PrefUtils.putBoolean("user_login", true);
            PrefUtils.put("userid", loginAckBean.getUid());
            PrefUtils.put("usertype", loginAckBean.getType());
            PrefUtils.putString("usermobile", mobile);
            PrefUtils.putString("password", password);
            PrefUtils.putString("authtoken", loginAckBean.getAuthToken());
        }

        Logger.e("loginprotocol", loginAckBean.toString());
        presenter.view.onLoginAck(loginAckBean);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The error is shown before the dialog is dismissed, and Throwable.getMessage may return
        // null.
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}

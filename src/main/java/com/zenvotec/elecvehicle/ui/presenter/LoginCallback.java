/*
 * Handles the login reply for the location presenter. The loading dialog is dismissed first in
 * every case. A null reply gives a failure toast. When rc is 0, the login flag, user id, user type
 * and virtual-tour flag are saved, and then the vehicle list is requested for that user.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

import app.util.Logger;
import app.util.PrefUtils;

class LoginCallback implements YXProtocolCallback<LoginAckBean> {
    final LocationPresenter presenter;

    LoginCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(LoginAckBean loginAckBean) {
        presenter.view.dismissLoadingDialog();

        if (loginAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (loginAckBean.getRc() == 0) {
            PrefUtils.putBoolean("user_login", true);
            PrefUtils.putLong("userid", loginAckBean.getUid());
            PrefUtils.putInt("usertype", loginAckBean.getType());
            PrefUtils.putBoolean("virtual_tours",true);
            // The user id is read back right after it is written, so loadVehicles gets the uid
            // just stored.
            presenter.loadVehicles(PrefUtils.getLong("userid", 0L));
        }
        // A non-zero rc shows nothing to the user; the reply is only logged.
        Logger.e("loginprotocol", loginAckBean.toString());
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.showNetError(throwable.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}

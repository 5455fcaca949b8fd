/*
 * Handles the login reply. It dismisses the loading dialog and, on rc 0, stores the session in
 * preferences and at once requests the user's vehicles through the presenter. Every non-null reply
 * is logged; transport failures go to showNetError.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import app.util.Logger;
import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;

class LoginCallback implements YXProtocolCallback<LoginAckBean> {
    final MainPresenter presenter;

    LoginCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(LoginAckBean loginAckBean) {
        presenter.view.dismissLoadingDialog();
        if (loginAckBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }

        // A nonzero rc is not shown to the user; only the log line below records it.
        if (loginAckBean.getRc() == 0) {
            PrefUtils.putBoolean("user_login", true);
            PrefUtils.putLong("userid", loginAckBean.getUid());
            PrefUtils.putInt("usertype", loginAckBean.getType());
            PrefUtils.putString("authtoken", loginAckBean.getAuthToken());
            // With virtual_tours true, VehicleListCallback shows the virtual tour rather than the
            // tabs once the vehicle list arrives.
            PrefUtils.putBoolean("virtual_tours", true);
            // The user id is read back from preferences rather than taken from the bean.
            presenter.fetchUserVehicles(PrefUtils.getLong("userid", 0L));
        }
        Logger.e("loginprotocol", loginAckBean.toString());
    }

    @Override
    public void onFailure(Throwable e) {
        presenter.view.showNetError(e.getMessage());
        presenter.view.dismissLoadingDialog();
    }
}

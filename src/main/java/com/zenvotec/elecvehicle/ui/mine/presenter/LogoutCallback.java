/*
 * Finishes a logout for LogoutPresenter. It dismisses the dialog on every path and treats rc 0 and
 * rc -1 alike as a completed logout, then closes the settings screen with a result and resets the
 * cached login and profile preferences.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import app.util.PrefUtils;

class LogoutCallback implements YXProtocolCallback<BaseAckBean> {
    final LogoutPresenter presenter;

    LogoutCallback(LogoutPresenter logoutPresenter) {
        this.presenter = logoutPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.activity.dismissLoadingDialog();
        this.presenter.activity.showNetError(throwable.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        this.presenter.activity.dismissLoadingDialog();
        if (baseAckBean == null) {
            this.presenter.activity.toast(R.string.result_fail);
        } else if (!(baseAckBean.getRc() == 0 || baseAckBean.getRc() == -1)) {
            this.presenter.activity.toast(baseAckBean.getErrMsg());
        } else {
            this.presenter.activity.finishWithResult();
            // These reset the profile keys that PersonInfoCallback writes, except usermobile, and
            // levelName goes back to its default text.
            PrefUtils.putBoolean("user_login", false);
            PrefUtils.putString("realname", "");
            PrefUtils.putString("nickname", "");
            PrefUtils.putString("birthday", "");
            PrefUtils.putString("levelName", "无");
            PrefUtils.putInt("level", 0);
            PrefUtils.putInt("sex", 0);
            PrefUtils.putInt("driveScore", 0);
            PrefUtils.putBoolean("controller_veh_pwd_with", false);
            PrefUtils.putString("controller_veh_pwd", "");
        }
    }
}

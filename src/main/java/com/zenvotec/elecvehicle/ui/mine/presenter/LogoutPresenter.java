/*
 * Starts a logout for the stored user id, or 0 when none is saved, after showing a loading dialog
 * that LogoutCallback dismisses; stop() cancels the logout request.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.activity.MineSettingActivity;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import app.util.PrefUtils;
import com.yx.framework.common.BasePresenter;

public class LogoutPresenter extends BasePresenter {
    MineSettingActivity activity;

    public LogoutPresenter(MineSettingActivity mineSettingActivity) {
        this.activity = mineSettingActivity;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopLogout();
    }

    public void logout() {
        this.activity.showLoadingDialog("正在退出登录");
        YXProtocolAPI.logout(PrefUtils.getLong("userid", 0L), new LogoutCallback(this));
    }
}

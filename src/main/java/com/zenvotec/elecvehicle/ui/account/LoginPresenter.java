/*
 * Checks the login input, then calls the login API. When the account differs from the saved
 * "usermobile", it first resets the stored user, vehicle and home preferences and starts a cache
 * clear. LoginCallback and VehicleListCallback receive this presenter, and loadVehicles requests a
 * user's vehicle list. stop cancels both kinds of request, and onDestroy drops the view reference.
 */
package com.zenvotec.elecvehicle.ui.account;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.login.LoginView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class LoginPresenter extends BasePresenter {
    LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void submitLogin(String account, String password) {
        // Both-empty is tested first so a single combined message shows, and trim makes
        // whitespace-only input count as empty.
        if (account.trim().length() <= 0 && password.trim().length() <= 0) {
            view.toast(R.string.login_loginactivity_input_namepassword);
            return;
        }
        if (account.trim().length() <= 0) {
            view.toast(R.string.login_loginactivity_input_name);
            return;
        }
        if (password.trim().length() <= 0) {
            view.toast(R.string.login_loginactivity_input_password);
            return;
        }
        //判断帐号与上次一不一样
        if (account.equals(PrefUtils.getString("usermobile"))) {
            login(account, password);
        } else {
            // These values are overwritten before login so the new account starts without the
            // previous account's id, plate, vehicle position or home location.
            PrefUtils.put("userid", 0L);
            PrefUtils.putString("currentlpn", "");
            PrefUtils.put("vid", 0L);//没有车辆的时候，默认vid是0
            PrefUtils.put("vehicle_lat", 0);
            PrefUtils.put("vehicle_lon", 0);
            PrefUtils.putString("vehicle_last_time", "");
            PrefUtils.putString("home_address", "");
            PrefUtils.putString("home_lat", "0");
            PrefUtils.putString("home_lon", "0");
            // The cache clear runs on its own thread, so login may begin before it finishes.
            clearCache();
            PrefUtils.putBoolean("auto_unlock", false);
            login(account, password);
        }
    }

    public void loadVehicles(long userId) {
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }

    private void clearCache() {
        new Thread(new ClearCacheTask(this)).start();
    }

    private void login(String account, String password) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.login(account, password, new LoginCallback(this, account, password));
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopLogin();
        YXProtocolAPI.stopGetAppUserVehicles();
    }
}

/*
 * Confirm handler that ends the virtual experience: it resets the stored user, vehicle, position
 * and home-address preferences to zero or empty, deletes all local database tables, shows a toast
 * and finishes the activity.
 */
package com.zenvotec.elecvehicle.ui;

import com.zenvotec.elecvehicle.config.DbHelper;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;
import app.util.PrefUtils;

class MainTabLogoutCallback implements ConfirmDialog.ConfirmListener {
    final MainTabVirtualFragementActivity activity;

    MainTabLogoutCallback(MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        PrefUtils.putLong("userid", 0L);
        PrefUtils.putString("currentlpn", "");
        PrefUtils.putLong("vid", 0L);
        // vehicle_lat and vehicle_lon hold integer coordinates times 1E6, as the position
        // callbacks write them, so 0 means no known position; home_lat and home_lon are strings,
        // hence "0".
        PrefUtils.putInt("vehicle_lat", 0);
        PrefUtils.putBoolean("user_login", false);
        PrefUtils.putInt("vehicle_lon", 0);
        PrefUtils.putString("vehicle_last_time", "");
        PrefUtils.putString("home_address", "");
        PrefUtils.putString("home_lat", "0");
        PrefUtils.putString("home_lon", "0");
        PrefUtils.putBoolean("virtual_tours",false);
        DbHelper.deleteAllTables();
        PrefUtils.putBoolean("auto_unlock", false);
        new ToastUtil().show(activity, "您已退出虚拟体验");
        // Finishing comes last, so the toast above is shown while the activity is still running.
        activity.finish();
    }
}

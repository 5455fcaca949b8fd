/*
 * On confirmation, this ends the virtual experience. It resets the stored user id, current plate,
 * vehicle id, last vehicle position and time, home address and coordinates, and the login,
 * virtual-tour and auto-unlock flags. It then deletes every local vehicle and vehicle-user row,
 * shows a toast and closes the hosting activity.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;
import app.util.PrefUtils;

class LogoutConfirmListener implements ConfirmDialog.ConfirmListener {

    final MainFragment fragment;

    LogoutConfirmListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        PrefUtils.putLong("userid", 0L);
        PrefUtils.putString("currentlpn", "");
        PrefUtils.putLong("vid", 0L);
        PrefUtils.putInt("vehicle_lat", 0);
        PrefUtils.putInt("vehicle_lon", 0);
        PrefUtils.putString("vehicle_last_time", "");
        PrefUtils.putString("home_address", "");
        PrefUtils.putString("home_lat", "0");
        PrefUtils.putString("home_lon", "0");
        PrefUtils.putBoolean("user_login", false);
        PrefUtils.putBoolean("virtual_tours", false);
        FormVehicleDao.getInstance().deleteAll();
        FormVehUserInfoDao.getInstance().deleteAll();
        PrefUtils.putBoolean("auto_unlock", false);
        new ToastUtil().show(fragment.activity, "您已退出虚拟体验");
        // Finishing comes last so the toast and cleanup run while the activity still exists.
        fragment.activity.finish();
    }
}

/*
 * On confirming the exit from virtual tours, resets the stored user, vehicle, home and login
 * preferences and clears the local vehicle and vehicle-user tables. It then shows a toast and
 * finishes the fragment's activity.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

import app.util.PrefUtils;

class LocationVirtualTourExitCallback implements ConfirmDialog.ConfirmListener {
    final LocationNewFragment fragment;

    LocationVirtualTourExitCallback(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // Identifiers are reset to 0 and text values to empty strings, but the home coordinates
        // are stored as the string "0" rather than as numbers.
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
        new ToastUtil().show(fragment.mActivity, "您已退出虚拟体验");
        // finish comes last, after the preferences and tables are cleared and the toast is shown
        // using the activity as context.
        fragment.mActivity.finish();
    }
}

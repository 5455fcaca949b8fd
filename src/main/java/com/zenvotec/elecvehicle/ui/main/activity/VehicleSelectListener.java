/*
 * Reacts to a vehicle picked from a list in MainFragment. It looks up the plate and name for the
 * id, and picking the current plate does nothing. With Bluetooth connected, it asks for
 * confirmation and leaves the switch to SwitchCarConfirmListener. Otherwise it switches at once:
 * it stores the vid and plate, shows the name, and has the presenter reset the vehicle, refresh
 * the condition and update the location. It also clears the cached position and auto-unlock, and
 * sets the bottom controls by the user's rights.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.framework.view.OnItemSelectListener;
import com.yx.framework.views.ConfirmDialog;
import app.util.PrefUtils;
import app.util.TimeUtils;

class VehicleSelectListener implements OnItemSelectListener {

    final MainFragment fragment;

    VehicleSelectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelect(int position, long vehicle_id) {
        String lpn = FormVehicleDao.getInstance().getLpn(vehicle_id);
        String carName = FormVehicleDao.getInstance().getVehName(vehicle_id);
        // Vehicles are compared by plate, not by id. getLpn must not return null here.
        if (!lpn.equals(PrefUtils.getString("currentlpn"))) {
            if (YXBluetoothManager.getBluetoothConnectStatus()) {
                // The dialog gets this listener so the confirm handler can reach the fragment.
                // Nothing changes until the user confirms.
                ConfirmDialog dialog = new ConfirmDialog(fragment.activity,
                        new SwitchCarConfirmListener(this, carName, lpn, vehicle_id),
                        "您的蓝牙已连接，切换车辆将断开蓝牙连接，是否确认切换？");
                dialog.show();
                dialog.setTitleRes(R.string.confirm);
            } else {
                // vid is stored before the presenter calls because they read it back from prefs.
                PrefUtils.putLong("vid", vehicle_id);
                // A vehicle without a name shows its plate instead; for example, an empty name
                // with plate P shows P.
                if (carName.isEmpty()) {
                    fragment.mTvCurrentCar.setText(lpn);
                } else {
                    fragment.mTvCurrentCar.setText(carName);
                }
                PrefUtils.putString("currentlpn", lpn);
                fragment.presenter.resetVehicle(PrefUtils.getLong("vid", 0L));
                fragment.presenter.refreshCondition();
                fragment.presenter.updateLocation(PrefUtils.getLong("vid", 0L), TimeUtils.getLatitude(), TimeUtils.getLongitude());
                PrefUtils.putInt("vehicle_lat", 0);
                PrefUtils.putInt("vehicle_lon", 0);
                PrefUtils.putString("vehicle_last_time", "");
                PrefUtils.putBoolean("auto_unlock", false);
                // Info is looked up for the new vid and the stored usermobile. If there is no row,
                // the controls stay visible.
                FormVehUserInfo info = FormVehUserInfoDao.getInstance().findByMobile(PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
                // hide the controls for a user who is neither owner nor has control rights
                if ((info != null) && (info.getIsOwner() == 0) && (info.getControlRight() == 0)) {
                    fragment.relaBottom.setVisibility(View.INVISIBLE);
                } else {
                    fragment.relaBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

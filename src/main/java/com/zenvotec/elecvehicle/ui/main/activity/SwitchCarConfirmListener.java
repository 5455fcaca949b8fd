/*
 * Completes a vehicle switch that VehicleSelectListener deferred because Bluetooth was connected.
 * It holds the chosen name, plate and id. On confirm it shows the name, stores the new vid and
 * plate, and has the presenter reset the vehicle, update location and refresh condition. It also
 * drops the Bluetooth link, clears the cached position and auto-unlock, and shows or hides the
 * bottom controls by the user's rights.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfo;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.yx.framework.views.ConfirmDialog;
import app.util.PrefUtils;
import app.util.TimeUtils;

class SwitchCarConfirmListener implements ConfirmDialog.ConfirmListener {

    final VehicleSelectListener outer;
    final String carName;
    final String lpn;
    final long vehicleId;

    SwitchCarConfirmListener(VehicleSelectListener outer, String carName, String lpn, long vehicleId) {
        this.outer = outer;
        this.carName = carName;
        this.lpn = lpn;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onConfirm() {
        if (carName.isEmpty()) {
            outer.fragment.mTvCurrentCar.setText(lpn);
        } else {
            outer.fragment.mTvCurrentCar.setText(carName);
        }
        // vid is written before the presenter calls, which read it back from prefs, so they act on
        // the new vehicle.
        PrefUtils.putLong("vid", vehicleId);
        PrefUtils.putString("currentlpn", lpn);
        outer.fragment.presenter.resetVehicle(PrefUtils.getLong("vid", 0L));
        outer.fragment.presenter.updateLocation(PrefUtils.getLong("vid", 0L), TimeUtils.getLatitude(), TimeUtils.getLongitude());
        outer.fragment.presenter.refreshCondition();
        // Disconnecting here is what the confirm dialog warned about.
        YXBluetoothManager.disconnectBluetoothGatt();
        PrefUtils.putInt("vehicle_lat", 0);
        PrefUtils.putInt("vehicle_lon", 0);
        PrefUtils.putString("vehicle_last_time", "");
        PrefUtils.putBoolean("auto_unlock", false);
        FormVehUserInfo info = FormVehUserInfoDao.getInstance().findByMobile(PrefUtils.getLong("vid", 0L), PrefUtils.getString("usermobile"));
        // hide the controls for a user who is neither owner nor has control rights
        if ((info != null) && (info.getIsOwner() == 0) && (info.getControlRight() == 0)) {
            outer.fragment.relaBottom.setVisibility(View.INVISIBLE);
        } else {
            outer.fragment.relaBottom.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Handler that takes a LastVehCon from a message, makes it the fragment's current vehicle
 * condition and then redraws the status. Messages carrying any other object are ignored.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;
import app.util.PrefUtils;

class LastVehConHandler extends Handler {

    final MainFragment fragment;

    LastVehConHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj instanceof LastVehCon) {
            // The connect listener is attached only when a bt_addr is stored, and this happens
            // before the condition is saved and redrawn.
            if (PrefUtils.getString("bt_addr").length() > 0) {
                YXBluetoothManager.setConnectListener(fragment.bluetoothConnectListener);
            }
            fragment.vehicleCondition = (LastVehCon) msg.obj;
            fragment.refreshVehicleStatus();
        }
    }
}

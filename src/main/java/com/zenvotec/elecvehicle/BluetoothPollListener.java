/*
 * On each timer tick, if the "user_login" preference is true and the Bluetooth link reports
 * connected, asks the service to query the controller and then requests an RSSI read, which
 * arrives in BluetoothConnectListener.
 */
package com.zenvotec.elecvehicle;

import app.util.PrefUtils;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

import app.util.CountdownCallback;

class BluetoothPollListener implements CountdownCallback {

    final VehConditionService service;

    BluetoothPollListener(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onTick(Object tag) {
        if (PrefUtils.getBoolean("user_login")) {
            if (YXBluetoothManager.getBluetoothConnectStatus()) {
                // Queries the controller and reads RSSI over the connected link.
                service.queryController();
                YXBluetoothManager.readRemoteRssi();
            }
        }
    }
}

/*
 * Timer callback that requests a remote RSSI read on every tick, without the login and connection
 * checks that BluetoothPollListener applies.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

import app.util.CountdownCallback;

class RssiReadListener implements CountdownCallback {

    final VehConditionService service;

    RssiReadListener(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onTick(Object tag) {
        YXBluetoothManager.readRemoteRssi();
    }
}

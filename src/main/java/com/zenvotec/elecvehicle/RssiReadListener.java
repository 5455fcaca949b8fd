package com.zenvotec.elecvehicle;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

import common.base.core.timer.CountdownCallback;

class RssiReadListener implements CountdownCallback {

    final VehConditionService service;

    RssiReadListener(VehConditionService service) {
        this.service = service;
    }

    /**
     * Each tick only asks for an RSSI reading. The tag and the service are not used.
     */
    @Override
    public void onTick(Object tag) {
        YXBluetoothManager.readRemoteRssi();
    }
}

/*
 * Runnable that BluetoothConnectListener posts after a connection timeout; it reconnects to the
 * address saved under the "bt_addr" preference, not to a scanned device.
 */
package com.zenvotec.elecvehicle;

import app.util.PrefUtils;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class ConnectRetryTask implements Runnable {

    final BluetoothConnectListener owner;

    ConnectRetryTask(BluetoothConnectListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        YXBluetoothManager.startConnectAndFindService(PrefUtils.getString("bt_addr"));
    }
}

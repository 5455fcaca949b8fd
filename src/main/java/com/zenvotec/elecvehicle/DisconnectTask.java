/*
 * Runnable that BluetoothConnectListener posts to the main handler when a connect result is not
 * SUCCESS; it disconnects the GATT link.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class DisconnectTask implements Runnable {

    final BluetoothConnectListener owner;

    DisconnectTask(BluetoothConnectListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        YXBluetoothManager.disconnectBluetoothGatt();
    }
}

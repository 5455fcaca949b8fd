/*
 * Runnable that BluetoothScanListener posts to the main handler; it starts connecting to the
 * scanned device's address and discovering its services.
 */
package com.zenvotec.elecvehicle;

import android.bluetooth.BluetoothDevice;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class ConnectDeviceTask implements Runnable {

    final BluetoothScanListener scanListener;

    final BluetoothDevice device;

    ConnectDeviceTask(BluetoothScanListener scanListener, BluetoothDevice device) {
        this.scanListener = scanListener;
        this.device = device;
    }

    @Override
    public void run() {
        YXBluetoothManager.startConnectAndFindService(device.getAddress());
    }
}

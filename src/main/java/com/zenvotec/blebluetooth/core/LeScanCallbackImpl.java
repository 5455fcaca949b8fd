/*
 * Forwards each result of the older BluetoothAdapter scan API to every scan listener registered on
 * the service. The raw scan record is dropped.
 */
package com.zenvotec.blebluetooth.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;

import java.util.ArrayList;

/**
 * API 21以下的扫描回调，每个扫描到的设备及其信号值交给扫描监听
 */
class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {

    private final BluetoothService service;

    LeScanCallbackImpl(BluetoothService service) {
        this.service = service;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Iterates a copy, so a listener that unregisters itself during the call does not disturb
        // the loop.
        for (OnYXBTScanListener listener : new ArrayList<>(service.scanListeners)) {
            listener.OnYXScanResult(device, rssi);
        }
    }
}

/*
 * Forwards each result of the newer android.bluetooth.le scan API to every scan listener of the
 * service as a device and an RSSI. These are the same calls LeScanCallbackImpl makes for the older
 * API.
 */
package com.zenvotec.blebluetooth.core;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;

import java.util.ArrayList;

/**
 * API 21及以上的扫描回调，每个扫描到的设备及其信号值交给扫描监听
 */
class ScanCallbackImpl extends ScanCallback {

    private final BluetoothService service;

    ScanCallbackImpl(BluetoothService service) {
        this.service = service;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // Iterates a copy, so listeners that register or unregister during the call do not disturb
        // the loop.
        for (OnYXBTScanListener listener : new ArrayList<>(service.scanListeners)) {
            listener.OnYXScanResult(result.getDevice(), result.getRssi());
        }
    }
}

/*
 * Told of each scan result, with the device and its RSSI, by both the newer and the older scan
 * callbacks.
 */
package com.zenvotec.blebluetooth.api;

import android.bluetooth.BluetoothDevice;

public interface OnYXBTScanListener {
    /**
     * 扫描到设备
     *
     * @param device 设备
     * @param rssi   信号值
     */
    public void OnYXScanResult(BluetoothDevice device, int rssi);
}

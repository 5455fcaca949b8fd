/*
 * Holds the service but overrides no callback, so every server event gets
 * BluetoothGattServerCallback's empty default.
 */
package com.zenvotec.blebluetooth.core;

import android.bluetooth.BluetoothGattServerCallback;

/**
 * 本地GATT服务的回调；本地服务只需存在，不处理请求
 */
class GattServerCallback extends BluetoothGattServerCallback {

    private final BluetoothService service;

    GattServerCallback(BluetoothService service) {
        this.service = service;
    }
}

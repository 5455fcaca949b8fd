/*
 * A Runnable that writes one notification descriptor on the given GATT connection. The outcome of
 * an accepted write arrives in GattCallback.onDescriptorWrite. A write the stack refuses at once
 * is logged here with the characteristic's UUID and reported as FAIL to every connect listener.
 */
package com.zenvotec.blebluetooth.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

import java.util.ArrayList;

/**
 * 写入通知描述符，开启通知；结果由GattCallback.onDescriptorWrite接收
 */
class NotifyTask implements Runnable {

    private final BluetoothService service;
    private final BluetoothGatt gatt;
    private final BluetoothGattDescriptor descriptor;
    private final BluetoothGattCharacteristic characteristic;

    NotifyTask(BluetoothService service, BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
               BluetoothGattCharacteristic characteristic) {
        this.service = service;
        this.gatt = gatt;
        this.descriptor = descriptor;
        this.characteristic = characteristic;
    }

    @Override
    public void run() {
        // writeDescriptor returns false when the request cannot be queued, for example while
        // another GATT operation is still pending. No callback follows then, so this is the only
        // failure report.
        if (!gatt.writeDescriptor(descriptor)) {
            Log.e(BluetoothService.TAG, "开启通知失败: " + characteristic.getUuid());
            for (OnYXBTConnectListener listener : new ArrayList<>(service.connectListeners)) {
                listener.onYXConnectedState(YXBluetoothStateType.FAIL);
            }
        }
    }
}

/*
 * When a scan result arrives, marks the service as sending, stops scanning, registers the
 * service's connect listener and posts a ConnectDeviceTask for the found device to the main
 * handler.
 */
package com.zenvotec.elecvehicle;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.zenvotec.blebluetooth.api.OnYXBTScanListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;

class BluetoothScanListener implements OnYXBTScanListener {

    final VehConditionService service;

    BluetoothScanListener(VehConditionService service) {
        this.service = service;
    }

    /**
     * 扫描到设备后停止扫描并连接该设备
     *
     * @param device 扫描到的设备
     */
    @Override
    public void OnYXScanResult(BluetoothDevice device, int scanRecord) {
        service.sending = true;

        Log.v("bluetooth device ", String.valueOf(device.getName()));
        YXBluetoothManager.stopScan();
        // The listener is registered before the connect is posted, so connect results reach
        // BluetoothConnectListener.
        YXBluetoothManager.setConnectListener(service.connectListener);
        Log.v("bluetooth device 111", String.valueOf(device.getName()));
        service.mainHandler.post(new ConnectDeviceTask(this, device));
    }
}

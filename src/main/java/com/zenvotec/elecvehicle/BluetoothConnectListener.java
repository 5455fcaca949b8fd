/*
 * Reacts to connection results from the Bluetooth manager by updating fields shared on
 * VehConditionService: sending, reconnectAttempts and controlType. A successful connect starts the
 * service's unlock timer, and any other connect result posts a DisconnectTask to the main handler.
 * Timeouts release resources and post ConnectRetryTask while fewer than two retries have been
 * made. RSSI readings feed the service's distance check and lastDistance.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

class BluetoothConnectListener implements OnYXBTConnectListener {

    final VehConditionService service;

    BluetoothConnectListener(VehConditionService service) {
        this.service = service;
    }

    /**
     * reconnectAttempts counts timeout retries and is reset on every connect result.
     */
    @Override
    public void onYXConnectedState(YXBluetoothStateType yxBluetoothStateType) {
        service.reconnectAttempts = 0;
        if (yxBluetoothStateType == YXBluetoothStateType.SUCCESS) {
            service.sending = true;
            service.unlockTimer.start(1000);
        } else {
            service.sending = false;
            // The disconnect is posted to the main handler rather than called from this callback.
            service.mainHandler.post(new DisconnectTask(this));
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
        // controlType goes back to 0 on every state change, which undoes the 1 or 2 set by
        // BluetoothReceiverListener.
        service.controlType = 0;
        if (state == YXBluetoothStateType.OVERTIME) {//连接超时，重连
            service.showNotLockedWarning();
            YXBluetoothManager.bluetoothReleaseResource();
            // reconnectAttempts goes 0, 1, 2, so at most two reconnects are posted. The third timeout
            // clears sending and the counter.
            if (service.reconnectAttempts < 2) {
                service.sending = true;
                service.reconnectAttempts++;
                service.mainHandler.post(new ConnectRetryTask(this));
            } else {
                service.sending = false;
                service.reconnectAttempts = 0;
            }
        } else {
            // Any state other than a timeout clears sending; only FAIL with Bluetooth still
            // enabled shows the warning and releases resources.
            service.sending = false;
            if (state == YXBluetoothStateType.FAIL) {
                if (YXBluetoothManager.isEnableBluetooth()) {
                    service.showNotLockedWarning();
                    YXBluetoothManager.bluetoothReleaseResource();
                }
            }
            service.reconnectAttempts = 0;
        }
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {
        // The distance check runs only while the unlock timer is active, but lastDistance is
        // updated on every reading.
        if (service.unlockTimer != null && service.unlockTimer.isRunning()) {
            service.checkDistance(rssi);
        }

        service.lastDistance = YXBluetoothManager.getDistance(rssi);
    }
}

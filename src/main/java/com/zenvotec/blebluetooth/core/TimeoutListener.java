/*
 * Reports a reply timeout to every receive listener of a BluetoothService. When the scheduled task
 * fires, onFired cancels the service's timeoutTimer and then calls each listener with OVERTIME and
 * a null reply. The payload is not read.
 */
package com.zenvotec.blebluetooth.core;

import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.blebluetooth.scheduler.TaskCallback;

import java.util.ArrayList;

/**
 * 发送后3秒内没有应答: 通知接收监听超时(OVERTIME，应答为null)
 */
class TimeoutListener implements TaskCallback {

    /**
     * Owning service. Its timeoutTimer and receiveListeners are read on every firing.
     */
    private final BluetoothService service;

    TimeoutListener(BluetoothService service) {
        this.service = service;
    }

    @Override
    public void onFired(Object payload) {
        // The task repeats until cancelled; a timeout is reported once per send.
        service.timeoutTimer.cancel();
        // Loops over a copy, so a listener that removes itself or adds another during its call
        // cannot end the loop with a ConcurrentModificationException.
        for (OnYXBTReceiverListener listener : new ArrayList<>(service.receiveListeners)) {
            listener.onYXReceiveData(YXBluetoothStateType.OVERTIME, null);
        }
    }
}

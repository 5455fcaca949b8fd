/*
 * Turns the GATT events of one vehicle connection into calls on the listeners held by
 * BluetoothService. Connecting runs in order: a state change reports onYXConnectionStateChange and
 * starts service discovery; discovery has the service enable notifications; the descriptor write
 * result reports onYXConnectedState. Notified frames are unpacked, stop the reply timeout, and go
 * to every receive listener as a controller, vehicle or base ack. Each loop runs over a copy of
 * the listener list, so a listener that registers or unregisters during a call does not disturb
 * the iteration.
 */
package com.zenvotec.blebluetooth.core;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;

import java.util.ArrayList;

/**
 * 车辆GATT连接的回调: 连接、发现服务、开启通知、接收应答、读取信号值，交给BluetoothService的监听
 * <p>
 * 车辆应答帧与发送端帧结构相同(见BluetoothProtocolSender)，数据体:
 * <应答的指令类型：1字节>
 * <结果：1字节，1 成功 2 控制失败 3 状态异常>
 * 查询控制器(0x11)后接 <锁状态：1字节><电状态：1字节>
 * 查询车辆(0x12)后接 <刹车故障><控制器故障><档位><霍尔故障><限速><综合><欠压> 各1字节
 */
class GattCallback extends BluetoothGattCallback {

    /**
     * GATT连接超时的状态码
     */
    private static final int GATT_CONN_TIMEOUT = 8;

    /**
     * Shared with the service: connected, the listener lists, the UUIDs and timeoutTimer are all
     * read or written through it.
     */
    private final BluetoothService service;

    GattCallback(BluetoothService service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            service.connected = true;
            notifyConnectionState(YXBluetoothStateType.SUCCESS);
            // Discovery starts only after the link is up; its result arrives in
            // onServicesDiscovered.
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            service.connected = false;
            // Example: a drop with status 8 reports OVERTIME, and a drop with any other status
            // reports FAIL.
            notifyConnectionState(status == GATT_CONN_TIMEOUT
                    ? YXBluetoothStateType.OVERTIME : YXBluetoothStateType.FAIL);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // On success the connection is reported once the notification descriptor is written.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            service.discoverCharacteristics();
            // A failed discovery and a false return from enableNotifications both end in a single
            // FAIL report.
            if (service.enableNotifications(gatt, service.notifyServiceUuid, service.notifyCharUuid)) {
                return;
            }
        }
        notifyConnected(YXBluetoothStateType.FAIL);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Any descriptor write that reaches here ends the connect sequence with exactly one
            // onYXConnectedState call.
            service.syncTime();
            notifyConnected(YXBluetoothStateType.SUCCESS);
        } else {
            notifyConnected(YXBluetoothStateType.FAIL);
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Only successful reads are passed on; a failed read calls no listener.
            for (OnYXBTConnectListener listener : new ArrayList<>(service.connectListeners)) {
                listener.onYXReadRemoteRssi(rssi);
            }
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] frame = characteristic.getValue();
        // A reply holds at least type and result; short frames and bad checksums are dropped.
        if (frame == null || frame.length < 10) {
            return;
        }
        byte[] data = new byte[frame.length];
        // A return below 2 means there is no type and result byte, so the frame is dropped and the
        // reply timeout keeps running.
        if (BluetoothProtocolSender.unpackFrame(frame, frame.length, data) < 2) {
            return;
        }
        // A reply that unpacks stops the reply timeout, whatever command it answers, before any
        // listener runs.
        service.timeoutTimer.cancel();
        // Masked to read unsigned, so a byte 0xF0 gives 240, not -16.
        int type = data[0] & 0xff;
        int result = data[1] & 0xff;
        YXBluetoothStateType state = YXBluetoothStateType.SUCCESS;
        // Every listener gets its own ack object, built inside the loop, with the same state
        // SUCCESS.
        for (OnYXBTReceiverListener listener : new ArrayList<>(service.receiveListeners)) {
            if (type == YXBTControlType.QUERY_CONTROLLER) {
                YXBTControlerAck ack = new YXBTControlerAck();
                ack.setType(type);
                ack.setResult(result);
                // Unlike type and result, the lock and power bytes are passed without the 0xff
                // mask.
                ack.setLock(data[2]);
                ack.setPower(data[3]);
                listener.onYXReceiveControllerData(state, ack);
            } else if (type == YXBTControlType.QUERY_VEH) {
                YXBTVehStateAck ack = new YXBTVehStateAck();
                ack.setType(type);
                ack.setResult(result);
                ack.setBrakeFault(data[2]);
                ack.setControlFault(data[3]);
                ack.setGeer(data[4]);
                ack.setHolzerFault(data[5]);
                ack.setSpeedControl(data[6]);
                ack.setSynthesized(data[7]);
                ack.setUnderVol(data[8]);
                listener.onYXReceiveVehData(state, ack);
            } else {
                // Every other type, including a plain control command, gets only type and result.
                YXBTBaseAck ack = new YXBTBaseAck();
                ack.setType(type);
                ack.setResult(result);
                listener.onYXReceiveData(state, ack);
            }
        }
    }

    /**
     * Reports the link state on every connect and every disconnect.
     */
    private void notifyConnectionState(YXBluetoothStateType state) {
        for (OnYXBTConnectListener listener : new ArrayList<>(service.connectListeners)) {
            listener.onYXConnectionStateChange(state);
        }
    }

    /**
     * Reports the end of the connect sequence. SUCCESS comes only after the notification
     * descriptor write succeeds.
     */
    private void notifyConnected(YXBluetoothStateType state) {
        for (OnYXBTConnectListener listener : new ArrayList<>(service.connectListeners)) {
            listener.onYXConnectedState(state);
        }
    }
}

/*
 * Callbacks for one Bluetooth link: successful connection, connection failure or loss (both with a
 * YXBluetoothStateType), and remote signal strength readings.
 */
package com.zenvotec.blebluetooth.api;

public interface OnYXBTConnectListener {
    /**
     * 连接成功
     */
    public void onYXConnectedState(YXBluetoothStateType state);

    /**
     * 连接失败及断开
     */
    public void onYXConnectionStateChange(YXBluetoothStateType state);

    /**
     * 读到信号值
     */
    public void onYXReadRemoteRssi(int rssi);
}

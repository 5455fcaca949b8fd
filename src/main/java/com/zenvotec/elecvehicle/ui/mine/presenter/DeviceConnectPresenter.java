/*
 * Passes Bluetooth actions straight to YXBluetoothManager: connect and find services, read the
 * signal strength, disconnect, and write bytes. None of these calls returns a result here; the
 * answers reach the screen through its own Bluetooth listeners. stop has no request of its own to
 * cancel.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import android.app.Activity;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.ui.mine.view.DeviceConnectView;
import com.yx.framework.common.BasePresenter;

/**
 * 蓝牙设备连接presenter. The screen listens to the Bluetooth manager itself; this starts and ends
 * the connection, polls the RSSI and sends the typed data.
 */
public class DeviceConnectPresenter extends BasePresenter {
    DeviceConnectView view;
    /**
     * 当前界面显示的设备地址
     */
    private String deviceAddress;

    public DeviceConnectPresenter(DeviceConnectView view) {
        this.view = view;
    }

    /**
     * 记录要连接的设备
     */
    public void loadDevice(String address) {
        // Only records the address; this method starts no connection.
        deviceAddress = address;
    }

    /**
     * 连接设备并查找服务，结果由蓝牙连接监听返回
     */
    public void connect(Activity activity, String address) {
        // The address given here goes straight to the manager.
        YXBluetoothManager.startConnectAndFindService(address);
    }

    /**
     * 读取信号值，结果由onYXReadRemoteRssi返回
     */
    public void readRssi(Activity activity) {
        YXBluetoothManager.readRemoteRssi();
    }

    /**
     * 断开连接
     */
    public void resetConnection(Activity activity) {
        YXBluetoothManager.disconnectBluetoothGatt();
    }

    /**
     * 发送数据，应答由蓝牙接收监听返回
     */
    public void sendMessage(Activity activity, byte[] data) {
        // The bytes are passed to the manager unchanged, and any answer comes back asynchronously.
        YXBluetoothManager.writeData(data);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onDestroy() {
        // Dropping the view is all onDestroy does; it does not disconnect.
        view = null;
    }
}

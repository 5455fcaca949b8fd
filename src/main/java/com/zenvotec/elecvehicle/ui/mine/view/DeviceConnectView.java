/*
 * Callbacks for a device link: signal strength, connection state, service discovery and received
 * data, each passed on as a raw status value or a Message.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import android.os.Message;

import com.yx.framework.common.BaseView;

public interface DeviceConnectView extends BaseView {
    void updateRssi(int rssi);

    /** 1 connected, anything else disconnected. */
    void showConnectState(int status);

    /** 1 when the device's services were found. */
    void onServicesDiscovered(int status);

    /** msg.obj holds the bytes received. */
    void onMessageReceived(Message msg);
}

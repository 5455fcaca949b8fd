/*
 * Drives the connect button on the BLE device connect screen. The button's own label and the
 * Bluetooth manager's connection status together decide whether a tap cancels a pending attempt,
 * disconnects, or starts connecting. Each branch then rewrites the button and status texts to the
 * next state.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ViewClickHandler;

/**
 * Description:  连接按钮监听
 */

class ConnectToggleListener extends ViewClickHandler {
    final BLEDeviceConnectActivity activity;
    
    ConnectToggleListener(BLEDeviceConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        // The label is checked first, so a tap while it reads as connecting always resets,
        // whatever the manager reports.
        if(activity.mButtonRight.getText().toString().equals("连接中")){
            activity.resetConnection();
            activity.mTvConnectState.setText("连接断开");
            activity.mButtonRight.setText("连接");
        }else{
            if (YXBluetoothManager.getBluetoothConnectStatus()){
                activity.resetConnection();
                activity.mButtonRight.setText("连接");
                activity.mTvConnectState.setText("断开连接");
            }else{
                // A connection is started only when there is neither a pending attempt nor a live
                // connection.
                activity.connectDevice();
                activity.mButtonRight.setText("连接中");
                activity.mTvConnectState.setText("正在连接");
            }
        }
    }
}

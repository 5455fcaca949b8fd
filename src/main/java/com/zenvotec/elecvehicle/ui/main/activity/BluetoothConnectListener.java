/*
 * Keeps MainFragment's two Bluetooth status icons in step with the link state. Both connection
 * callbacks ignore the state they are given and ask YXBluetoothManager.getBluetoothConnectStatus
 * instead. They then post the icon change to the UI thread through the fragment's activity. RSSI
 * readings are ignored.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.zenvotec.blebluetooth.api.OnYXBTConnectListener;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.elecvehicle.R;

class BluetoothConnectListener implements OnYXBTConnectListener {

    final MainFragment fragment;

    BluetoothConnectListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYXConnectedState(YXBluetoothStateType state) {
        // The state argument is not read. When connected, both mIvBluetooth and its copy get the
        // normal icon; any other status gives both the disconnect icon.
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            // Posted with runOnUiThread because ImageView changes must run on the main thread,
            // whatever thread the Bluetooth manager calls back on.
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
                fragment.imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth);
            });
        } else {
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
                fragment.imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth_disconnect);
            });
        }
    }

    @Override
    public void onYXConnectionStateChange(YXBluetoothStateType state) {
        // Uses the same check and icon choice as onYXConnectedState, so either callback leaves the
        // icons correct.
        if (YXBluetoothManager.getBluetoothConnectStatus()) {
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth);
                fragment.imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth);
            });
        } else {
            fragment.activity.runOnUiThread(() -> {
                fragment.mIvBluetooth.setImageResource(R.drawable.icon_bluetooth_disconnect);
                fragment.imageBluetoothCopy.setImageResource(R.drawable.icon_bluetooth_disconnect);
            });
        }
    }

    @Override
    public void onYXReadRemoteRssi(int rssi) {
    }
}

/*
 * Forwards a tap on a Bluetooth device list row to BLEBluetoothListActivity.onItemClick, passing
 * only the row position.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Description: Listview的adapter事件监听
 */

class BleDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final BLEBluetoothListActivity_ViewBinding binding;
    final BLEBluetoothListActivity activity;

    BleDeviceItemClickListener(BLEBluetoothListActivity_ViewBinding binding, BLEBluetoothListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked View and row id are dropped, so the position within the list's adapter is
        // all the activity gets to identify the tapped row.
        activity.onItemClick(position);
    }
}

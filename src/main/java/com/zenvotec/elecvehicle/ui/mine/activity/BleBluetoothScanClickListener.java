/*
 * Handles the scan button on the Bluetooth device list. It first shows a toast and does nothing
 * else when Bluetooth is off, and otherwise acts on the button's current label.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.ToastUtil;
import com.yx.framework.views.ViewClickHandler;

class BleBluetoothScanClickListener extends ViewClickHandler {
  final BLEBluetoothListActivity activity;

  BleBluetoothScanClickListener(BLEBluetoothListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    if(!YXBluetoothManager.isEnableBluetooth()) {
      (new ToastUtil()).show(this.activity, "蓝牙开关未打开");
    } else {
      // When the label reads "扫描", the devices and rssiList entries are cleared, the adapter
      // redraws the empty list and stopScan runs. Any other label puts remainingSeconds back to 10
      // and calls resetScanState.
      if(this.activity.mButtonRight.getText().toString().equals("扫描")) {
        this.activity.devices.clear();
        this.activity.rssiList.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.stopScan();
      } else {
        this.activity.remainingSeconds = 10;
        this.activity.resetScanState();
      }

    }
  }
}

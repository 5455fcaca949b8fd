/*
 * Closes the Bluetooth device list screen. Any click passed to onViewClick calls finish on the
 * activity given at construction, with no other checks.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BleBluetoothBackClickListener extends ViewClickHandler {
  final BLEBluetoothListActivity activity;

  BleBluetoothBackClickListener(BLEBluetoothListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    this.activity.finish();
  }
}

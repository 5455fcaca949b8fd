/*
 * Opens the connect screen for one scanned device once a loading dialog reports that it has
 * finished. The list position is fixed at construction and is looked up in the activity's devices
 * list only at that moment.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.yx.framework.views.LoadingDialog;
import com.yx.framework.views.ToastUtil;

class BleDeviceSelectListener implements LoadingDialog.OnFinishListener {
  final BLEBluetoothListActivity activity;
  final int position;

  BleDeviceSelectListener(BLEBluetoothListActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * Cancelling the dialog does nothing, so no screen opens.
   */
  @Override
  public void onCancel() {
  }

  @Override
  public void onfinish() {
    if(!YXBluetoothManager.isEnableBluetooth()) {
      (new ToastUtil()).show(this.activity, "蓝牙开关未打开");
    } else {
      BluetoothDevice device = this.activity.devices.get(this.position);
      // A null entry ends here quietly, without a toast.
      if(device == null) {
        return;
      }

      Intent intent = new Intent(this.activity, BLEDeviceConnectActivity.class);
      intent.putExtra("DEVICE_NAME", device.getName());
      intent.putExtra("DEVICE_ADDRESS", device.getAddress());
      // The device's name and address travel as extras, and request code 100 identifies this
      // launch when a result comes back.
      this.activity.startActivityForResult(intent, 100);
    }

  }
}

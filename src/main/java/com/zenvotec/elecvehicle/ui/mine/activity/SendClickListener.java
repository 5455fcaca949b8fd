/*
 * A ButterKnife debouncing click listener that calls send on BLEDeviceConnectActivity when a click
 * passes the library's repeat-click filter.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendClickListener extends DebouncingOnClickListener {
  final BLEDeviceConnectActivity_ViewBinding binding;
  final BLEDeviceConnectActivity activity;

  SendClickListener(BLEDeviceConnectActivity_ViewBinding binding,
      BLEDeviceConnectActivity activity) {
    this.binding=binding;
    this.activity=activity;
  }

  @Override public void doClick(View view) {
    activity.send();
  }
}

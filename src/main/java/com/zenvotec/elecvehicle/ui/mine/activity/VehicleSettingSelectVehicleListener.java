/*
 * Sends a debounced click to VehicleSettingActivity.selectCurrentVehicle. The clicked view is not
 * passed on.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleSettingSelectVehicleListener extends DebouncingOnClickListener {
  final VehicleSettingActivity_ViewBinding binding;
  final VehicleSettingActivity activity;

  VehicleSettingSelectVehicleListener(VehicleSettingActivity_ViewBinding binding, VehicleSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The parent class filters repeated quick taps before this method can reach
    // selectCurrentVehicle.
    this.activity.selectCurrentVehicle();
  }
}

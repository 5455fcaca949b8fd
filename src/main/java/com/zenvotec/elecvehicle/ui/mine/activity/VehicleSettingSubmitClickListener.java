/*
 * Sends a debounced click to VehicleSettingActivity.submit, whichever view was clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleSettingSubmitClickListener extends DebouncingOnClickListener {
  final VehicleSettingActivity_ViewBinding binding;
  final VehicleSettingActivity activity;

  VehicleSettingSubmitClickListener(VehicleSettingActivity_ViewBinding binding, VehicleSettingActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The parent class filters repeated quick taps before submit runs, which limits duplicate
    // submissions.
    this.activity.submit();
  }
}

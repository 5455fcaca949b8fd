/*
 * Closes the vehicle settings screen. Every click passed to onViewClick calls finish on the
 * activity given at construction.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class VehicleSettingBackClickListener extends ViewClickHandler {
  final VehicleSettingActivity activity;

  VehicleSettingBackClickListener(VehicleSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    this.activity.finish();
  }
}

/*
 * Back handler that finishes VehicleChooseListActivity when its view is clicked, returning to the
 * screen that opened the list.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class VehicleChooseListBackListener extends ViewClickHandler {
  final VehicleChooseListActivity activity;
  VehicleChooseListBackListener(VehicleChooseListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

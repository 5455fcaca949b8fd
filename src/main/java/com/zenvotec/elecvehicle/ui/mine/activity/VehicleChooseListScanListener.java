/*
 * Opens the zbar CaptureActivity when clicked. It uses startActivity rather than
 * startActivityForResult, so no scan result comes back to VehicleChooseListActivity through
 * onActivityResult.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.zenvotec.elecvehicle.ui.mine.view.zbar.CaptureActivity;
import com.yx.framework.views.ViewClickHandler;

class VehicleChooseListScanListener extends ViewClickHandler {
  final VehicleChooseListActivity activity;
  VehicleChooseListScanListener(VehicleChooseListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    Intent it = new Intent(activity, CaptureActivity.class);
    activity.startActivity(it);
  }
}

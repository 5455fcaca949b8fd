/*
 * Forwards a debounced click to VehicleShareActivity.submit; the activity instance given at
 * construction receives the call, whichever view the listener is set on.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleShareSubmitListener extends DebouncingOnClickListener {
  final VehicleShareActivity_ViewBinding binding;
  final VehicleShareActivity activity;

  VehicleShareSubmitListener(VehicleShareActivity_ViewBinding binding, VehicleShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}

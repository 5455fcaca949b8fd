/*
 * Debounced listener that hands a tap to ControllerVehPwdActivity.delete. Any change to password
 * or to the indicator icons is made by that method.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerVehPwdDeleteListener extends DebouncingOnClickListener {
  final ControllerVehPwdActivity_ViewBinding binding;
  final ControllerVehPwdActivity activity;
  ControllerVehPwdDeleteListener(ControllerVehPwdActivity_ViewBinding binding, ControllerVehPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.delete();
  }
}

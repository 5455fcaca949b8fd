/*
 * Debounced listener that hands a tap to ControllerVehPwdAgainActivity.delete. Any change to the
 * entered password or to its indicator icons happens in that method, not here.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerVehPwdAgainDeleteListener extends DebouncingOnClickListener {
  final ControllerVehPwdAgainActivity_ViewBinding binding;
  final ControllerVehPwdAgainActivity activity;
  ControllerVehPwdAgainDeleteListener(ControllerVehPwdAgainActivity_ViewBinding binding, ControllerVehPwdAgainActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.delete();
  }
}

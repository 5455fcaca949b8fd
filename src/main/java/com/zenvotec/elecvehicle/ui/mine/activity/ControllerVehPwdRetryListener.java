/*
 * Debounced Butter Knife listener that forwards a tap to ControllerVehPwdActivity.reTry. The view
 * and the binding reference play no part in the call.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ControllerVehPwdRetryListener extends DebouncingOnClickListener {
  final ControllerVehPwdActivity_ViewBinding binding;
  final ControllerVehPwdActivity activity;
  ControllerVehPwdRetryListener(ControllerVehPwdActivity_ViewBinding binding, ControllerVehPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.reTry();
  }
}

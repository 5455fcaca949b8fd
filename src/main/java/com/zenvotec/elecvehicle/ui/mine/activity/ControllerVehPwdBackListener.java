/*
 * Back handler that finishes ControllerVehPwdActivity, leaving the keypad screen without acting on
 * any entered digits.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class ControllerVehPwdBackListener extends ViewClickHandler {
  final ControllerVehPwdActivity activity;
  ControllerVehPwdBackListener(ControllerVehPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

/*
 * Back handler for the password confirmation screen that finishes ControllerVehPwdAgainActivity
 * and discards any digits entered there.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class ControllerVehPwdAgainBackListener extends ViewClickHandler {
  final ControllerVehPwdAgainActivity activity;
  ControllerVehPwdAgainBackListener(ControllerVehPwdAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

/*
 * A ViewClickHandler subclass whose onViewClick finishes the stored activity, whatever view was
 * clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

/**
 * Closes the control password settings screen.
 */
class BackClickListener4 extends ViewClickHandler {
  final ControllerVehPwdChangeActivity activity;

  BackClickListener4(ControllerVehPwdChangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

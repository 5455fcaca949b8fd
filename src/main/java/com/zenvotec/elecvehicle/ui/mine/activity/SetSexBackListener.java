/*
 * Finishes the SetSexActivity given to the constructor when its view is clicked, closing the
 * screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class SetSexBackListener extends ViewClickHandler {
  final SetSexActivity activity;
  SetSexBackListener(SetSexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

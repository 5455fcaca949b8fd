/*
 * Closes MineSettingActivity by calling finish() from ViewClickHandler's onSingleClick callback.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class MineSettingBackListener extends ViewClickHandler {
  final MineSettingActivity activity;

  MineSettingBackListener(MineSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    // Ends the activity without setting a result.
    activity.finish();
  }
}

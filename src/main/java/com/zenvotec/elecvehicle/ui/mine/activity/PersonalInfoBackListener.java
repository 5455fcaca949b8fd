/*
 * Closes PersonalInfoActivity by calling finish() from ViewClickHandler's onSingleClick callback;
 * no result is set.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class PersonalInfoBackListener extends ViewClickHandler {
  final PersonalInfoActivity activity;

  PersonalInfoBackListener(PersonalInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSingleClick(View v) {
    activity.finish();
  }
}

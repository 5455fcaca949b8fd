/*
 * Closes the BindPhoneActivity it was built with by calling finish whenever ViewClickHandler
 * invokes onViewClick.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BindPhoneBackListener extends ViewClickHandler {
  final BindPhoneActivity activity;

  BindPhoneBackListener(BindPhoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

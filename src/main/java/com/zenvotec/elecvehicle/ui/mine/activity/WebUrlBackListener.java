/*
 * Closes the WebUrlActivity it was built with by calling its finish whenever ViewClickHandler
 * invokes onViewClick.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class WebUrlBackListener extends ViewClickHandler {
  final WebUrlActivity activity;

  WebUrlBackListener(WebUrlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

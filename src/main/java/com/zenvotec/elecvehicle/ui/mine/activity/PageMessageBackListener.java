/*
 * Closes the PageMessageActivity it was built with by calling finish whenever ViewClickHandler
 * invokes onViewClick.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class PageMessageBackListener extends ViewClickHandler {
  final PageMessageActivity activity;

  PageMessageBackListener(PageMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

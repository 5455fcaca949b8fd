/*
 * Finishes the AboutUsActivity given to the constructor whenever the bound view is clicked, so the
 * tap works as a back button.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class AboutUsBackListener extends ViewClickHandler {
  final AboutUsActivity activity;
  AboutUsBackListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

/*
 * Finishes the ContactServiceActivity it was built with when its view is clicked, closing the
 * contact screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class ContactServiceBackListener extends ViewClickHandler {
  final ContactServiceActivity activity;
  ContactServiceBackListener(ContactServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

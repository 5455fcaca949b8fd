/*
 * Back-button handler that finishes the given InfoMessageActivity when ViewClickHandler delivers a
 * click.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

/**
 * Closes the information list.
 */
class InfoMessageBackListener extends ViewClickHandler {
  final InfoMessageActivity activity;

  InfoMessageBackListener(InfoMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.finish();
  }
}

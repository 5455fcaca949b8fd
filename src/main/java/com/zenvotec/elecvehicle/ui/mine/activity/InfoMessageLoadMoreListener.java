/*
 * When b fires, sets InfoMessageActivity.loadingMore to true before calling
 * loadInformation(false), so the flag is already set while that load runs.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

class InfoMessageLoadMoreListener implements d {
  final InfoMessageActivity activity;

  InfoMessageLoadMoreListener(InfoMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void b(@NonNull j refreshLayout) {
    activity.loadingMore = true;
    activity.loadInformation(false);
  }
}

/*
 * When a fires, clears the activity's loadingMore flag, then either loads the next offset or, with
 * no more pages, calls a(true) and b() on its refresh layout.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class InfoMessageRefreshListener implements b_2 {
  final InfoMessageActivity activity;

  InfoMessageRefreshListener(InfoMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@NonNull j refreshLayout) {
    activity.loadingMore = false;
    if(activity.hasMore) {
      // Example: pageOffset 2 becomes 3 before loadInformation(false) is called.
      activity.pageOffset++;
      activity.loadInformation(false);
    }else{
      activity.mRefreshLayout.a(true);
      activity.mRefreshLayout.b();
    }
  }
}

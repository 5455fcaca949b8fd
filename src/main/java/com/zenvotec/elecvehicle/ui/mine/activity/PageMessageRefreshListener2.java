/*
 * Handles the a(j) callback for PageMessageActivity: clears loadingMore, then either raises pageNo
 * and calls loadNotices(false), or, when hasMore is false, calls a(true) and b() on mRefreshLayout
 * instead of loading.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class PageMessageRefreshListener2 implements b_2 {
  final PageMessageActivity activity;

  PageMessageRefreshListener2(PageMessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@NonNull j refreshLayout) {
    activity.loadingMore = false;
    if (activity.hasMore) {
      activity.pageNo++;
      activity.loadNotices(false);
    }else {
      activity.mRefreshLayout.a(true);
      activity.mRefreshLayout.b();
    }
  }
}

/*
 * Refresh callback of the trip list layout. It clears pageMode. If hasMore is set, it advances
 * pageOffset by one and calls loadTrips(false); otherwise it calls a(true) and then b() on
 * mRefreshLayout.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import androidx.annotation.NonNull;

class TripListRefreshListener implements com.scwang.smartrefresh.layout.c.b_2 {
    final TripListActivity activity;

    TripListRefreshListener(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        activity.pageMode = false;
        if (activity.hasMore) {
            // 加载更多
            activity.pageOffset += 1;
            activity.loadTrips(false);
        } else {
            // 完成
            activity.mRefreshLayout.a(true);
            activity.mRefreshLayout.b();
        }
    }
}

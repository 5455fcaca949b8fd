/*
 * Load-more callback of the trip list's refresh layout. It sets the activity's pageMode flag to
 * true, then calls loadTrips(false).
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import androidx.annotation.NonNull;

class TripListLoadMoreListener implements com.scwang.smartrefresh.layout.c.d {
    final TripListActivity activity;

    TripListLoadMoreListener(TripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
        activity.pageMode = true;
        activity.loadTrips(false);
    }
}

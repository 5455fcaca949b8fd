/*
 * When the countdown finishes, refreshes the car marker from the GPS values stored in preferences
 * and asks the activity's presenter for the next window of history tracks.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import app.util.CountdownCallback;
import app.util.PrefUtils;
import app.util.TimeUtils;

class CarTrackDataCallback implements CountdownCallback {
    final CarTrackActivity activity;

    CarTrackDataCallback(CarTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(Object o) {
        // 更新实时位置
        activity.gpsLon = PrefUtils.getInt("gpslon", 0);
        activity.gpsLat = PrefUtils.getInt("gpslat", 0);
        activity.showVehicleLocation();

        // 再次查询
        activity.currentTime = TimeUtils.addMillis(activity.trackTime, 15000L);
        activity.presenter.loadHistoryTracks(PrefUtils.getLong("vid", 0L), activity.trackTime, activity.currentTime, 0, 2000);
    }
}

/*
 * Receives progress callbacks from the map's moving point overlay. It posts each reported
 * remaining distance to a TrackMoveEndRunnable on the UI thread, where the activity's moving flag
 * is updated.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class CarTrackMoveListener implements MovingPointOverlay.MoveListener {
    final CarTrackActivity activity;

    CarTrackMoveListener(CarTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void move(final double v) {
        try {
            activity.runOnUiThread(new TrackMoveEndRunnable(this, v));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

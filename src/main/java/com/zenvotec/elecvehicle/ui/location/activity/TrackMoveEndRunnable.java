/*
 * Runs on the UI thread after a move callback. It clears the track activity's moving flag only
 * when the reported distance is exactly 0, after which CarTrackPolylineRunnable no longer draws or
 * moves the camera.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

class TrackMoveEndRunnable implements Runnable {
    final double distance;
    final CarTrackMoveListener outer;

    TrackMoveEndRunnable(CarTrackMoveListener outer, double distance) {
        this.outer = outer;
        this.distance = distance;
    }

    @Override
    public void run() {
        if (distance == 0) {
            outer.activity.moving = false;
        }
    }
}

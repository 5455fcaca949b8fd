/*
 * Connects the AMap MovingPointOverlay move callback to the UI. Each reported distance is wrapped
 * in a MovePositionRunnable and passed to runOnUiThread, so the seek bar and button change on the
 * UI thread. Any Throwable raised while posting is printed and dropped.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.utils.overlay.MovingPointOverlay;

class TraceMoveListener implements MovingPointOverlay.MoveListener {
    final TraceReplyActivity activity;

    TraceMoveListener(TraceReplyActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void move(final double distance) {
        try {
            // 更新系统拖动进程
            activity.runOnUiThread(new MovePositionRunnable(this, distance));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}

/*
 * Lets the user scrub the trip replay. Progress is an index into routePoints, so dragging to 3
 * places the car marker on routePoints.get(3). The marker is rotated using calcBearing between
 * point 3 and point 2, and the result is flipped to clockwise as 360 minus that value.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.widget.SeekBar;

import com.amap.api.maps.model.LatLng;

class TraceReplySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final TraceReplyActivity activity;

    TraceReplySeekBarListener(TraceReplyActivity _activity){
        this.activity = _activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, as MovePositionRunnable does during replay, is ignored here;
        // only a user's drag moves the marker.
        if (!fromUser) {
            return;
        }

        // Bounds check: with 10 points, progress 10 gives 10 < 11 and returns, while progress 9
        // goes on.
        if (activity.routePoints.size() < (progress + 1)) {
            return;
        }

        // 拖动手动条滚动时执行的代码写在这个里面
        LatLng latlng = activity.routePoints.get(progress);
        // The overlay is created on the first drag if the replay has not already created it.
        if (null == activity.moveOverlay) {
            activity.initCarOverlay();
        }

        // 计算方向角
        if (progress >= 1) {
            LatLng lastLatLng = activity.routePoints.get(progress - 1);
            float direction = activity.calcBearing(latlng, lastLatLng);
            // 传回的角度是按照逆时针0-360传回的，而需要使用的是顺时针
            activity.moveOverlay.setRotate(360 - direction);
        } else {
            // Index 0 has no previous point, so the rotation is reset to 0.
            activity.moveOverlay.setRotate(0);
        }

        // 移动图标到指定点
        activity.moveOverlay.setPosition(latlng);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 表示进度条刚开始拖动，开始拖动时候执行的代码写在这个里面
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 表示进度条停止拖动，停止拖动时候执行的代码写在这个里面
    }
}

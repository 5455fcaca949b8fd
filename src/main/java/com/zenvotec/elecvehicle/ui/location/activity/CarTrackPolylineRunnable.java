/*
 * Follows the car marker while it animates along a history track, moving the camera with it and
 * drawing the route behind it as short polyline segments. Each run reads the activity's moving
 * flag and the moving overlay's index and position, and appends to the activity's trackPoints
 * list. That list must already hold at least one point, because every new segment starts from its
 * last entry.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.graphics.Color;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;
import app.util.AppInfoUtil;

class CarTrackPolylineRunnable implements Runnable {
    final CarTrackActivity.TrackRenderer trackHolder;

    CarTrackPolylineRunnable(CarTrackActivity.TrackRenderer trackHolder) {
        this.trackHolder = trackHolder;
    }

    @Override
    public void run() {
        if (trackHolder.activity.moving) {
            // 已移动到下一个点，镜头跟随
            // 向前推进，所以需要更新
            if (trackHolder.activity.movingOverlay.getIndex() > trackHolder.passedPointIndex) {
                Logger.debug("track", "index is " + trackHolder.activity.movingOverlay.getIndex() + " passedPointIndex = " + trackHolder.passedPointIndex);
                trackHolder.passedPointIndex = trackHolder.activity.movingOverlay.getIndex();
                float zoom = trackHolder.map.getCameraPosition().zoom;
                // The camera jumps to the track point just reached and keeps the current zoom, so
                // only the centre changes.
                trackHolder.map.moveCamera(CameraUpdateFactory.newLatLngZoom(trackHolder.points.get(trackHolder.passedPointIndex), zoom));
            }
            LatLng position = trackHolder.activity.movingOverlay.getPosition();
            //记录小车每一个轨迹点，不要重复添加
            if (trackHolder.activity.trackPoints.size() > 0) {
                LatLng lastPoint = trackHolder.activity.trackPoints.get(trackHolder.activity.trackPoints.size() - 1);
                double latDiff = Math.abs(lastPoint.latitude - position.latitude);
                double lonDiff = Math.abs(lastPoint.longitude - position.longitude);
                // A position within 0.000002 degrees of the last stored point in both latitude and
                // longitude counts as the same spot, so no near-zero segment is added. For
                // example, a step of 0.000001 degrees is skipped.
                if (latDiff < 0.000002 && lonDiff < 0.000002) {
                    return;
                }
            }
            //添加线段（上一个轨迹点与当前坐标连线）
            List<LatLng> pointList = new ArrayList<>();
            pointList.add(trackHolder.activity.trackPoints.get(trackHolder.activity.trackPoints.size() - 1));
            pointList.add(position);
            trackHolder.activity.trackPoints.add(position);
            Polyline polyline = trackHolder.activity.routePolyline;
            // Each run adds a new two-point polyline and points routePolyline at it; earlier
            // segments stay on the map, building up the drawn route. The line is drawn in rgb(9,
            // 129, 240) at 4 dp converted to pixels.
            trackHolder.activity.routePolyline = trackHolder.map.addPolyline(new PolylineOptions()
                    .addAll(pointList).color(Color.rgb(9, 129, 240)).width(AppInfoUtil.dipToPx(4.0F)));
        }
    }
}

/*
 * Watches the camera on the point-picking map. While it moves, only a log line is written. When it
 * stops, the map centre becomes the activity's latLonPoint and a reverse-geocode request for that
 * centre is started.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;

import app.util.Logger;

class ChoosePointCameraChangeListener implements AMap.OnCameraChangeListener {
    final ChoosePointMapActivity activity;

    ChoosePointCameraChangeListener(ChoosePointMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Logger.info("onCameraChange", "onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Logger.info("onCameraChangeFinish", "onCameraChangeFinish");
        // The address label is reset to a locating message before the lookup, so the previous
        // address is not left showing for the new centre.
        activity.mTextAddr.setText("定位中...");
        activity.latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        activity.requestRegeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
    }
}

/*
 * Tracks map camera movement on the home-setting screen. Each time a camera move finishes, it
 * stores the new centre on the activity and moves the activity's centre display there. It requests
 * the centre's address on every finished move except the first.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import app.util.Logger;

class SettingHomeCameraListener implements AMap.OnCameraChangeListener {
    final SettingHomeActivity activity;

    SettingHomeCameraListener(SettingHomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition)
    {
        Logger.debug("onCameraChange", "onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition)
    {
        Logger.debug("onCameraChangeFinish", "onCameraChangeFinish");
        // The centre is stored before any address request or update, so the activity already holds
        // the new point when those run.
        activity.centerLongitude = cameraPosition.target.longitude;
        activity.centerLatitude = cameraPosition.target.latitude;

        // the first camera change does not request the address
        if (activity.cameraInitialized)
        {
            activity.requestAddress(cameraPosition.target.latitude, cameraPosition.target.longitude);
        }
        // The flag is set after the check, so the first finished move skips the lookup and every
        // later one triggers it.
        activity.cameraInitialized = true;

        activity.updateCenter(new LatLng(activity.centerLatitude, activity.centerLongitude));
    }
}

package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import app.util.Logger;

/**
 * Passes the map-loaded event to the home-setting activity's handleMapLoaded, then writes a debug
 * log entry.
 */
class SettingHomeMapLoadedListener implements AMap.OnMapLoadedListener {
    final SettingHomeActivity activity;

    SettingHomeMapLoadedListener(SettingHomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onMapLoaded()
    {
        activity.handleMapLoaded();
        Logger.debug("onMapLoaded", "onMapLoaded");
    }
}

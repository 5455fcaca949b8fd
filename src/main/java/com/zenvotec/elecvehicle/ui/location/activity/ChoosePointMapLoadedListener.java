/*
 * Once the map has finished loading, asks the choose-point activity to refresh its centre marker
 * and then logs the event.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;

import app.util.Logger;

class ChoosePointMapLoadedListener implements AMap.OnMapLoadedListener {
    final ChoosePointMapActivity activity;

    ChoosePointMapLoadedListener(ChoosePointMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.refreshCenterMarker();
        Logger.info("onMapLoaded", "onMapLoaded");
    }
}

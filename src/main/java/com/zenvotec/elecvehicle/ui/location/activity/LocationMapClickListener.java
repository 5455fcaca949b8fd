/*
 * Tapping anywhere on the map hides the info window of the fragment's car marker. The null check
 * covers taps made while no car marker is set.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class LocationMapClickListener implements AMap.OnMapClickListener {
    final LocationNewFragment fragment;

    LocationMapClickListener(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (fragment.mCarMarker != null) {
            fragment.mCarMarker.hideInfoWindow();
        }
    }
}

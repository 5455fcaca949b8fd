/*
 * Click handler for a NetWorksDetailActivity button that reads the position of the activity's
 * selectedMarker and passes its latitude and longitude to NavigationLauncher.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import app.map.NavigationLauncher;

import com.amap.api.maps.model.LatLng;

/**
 * 到这去: navigates to the outlet's marker, which stands in map coordinates.
 */
class GoButtonClickListener implements View.OnClickListener {
    final NetWorksDetailActivity activity;

    GoButtonClickListener(NetWorksDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectedMarker is read at click time, so it must already be set when the button is
        // tapped.
        LatLng position = activity.selectedMarker.getPosition();
        new NavigationLauncher(activity).navigate(position.latitude, position.longitude);
    }
}

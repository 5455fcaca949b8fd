/*
 * Info-window click listener that hides the window of the activity's selectedMarker; the clicked
 * marker passed to it is not used.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

class NetWorksDetailInfoWindowListener implements AMap.OnInfoWindowClickListener {
  final NetWorksDetailActivity activity;
  NetWorksDetailInfoWindowListener(NetWorksDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    activity.selectedMarker.hideInfoWindow();
  }
}

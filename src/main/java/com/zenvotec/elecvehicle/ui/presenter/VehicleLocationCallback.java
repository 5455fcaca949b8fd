/*
 * Handles the latest-position reply for the location presenter. When rc is 0 and latitude and
 * longitude are positive, it converts the point and stores it as integers times 1E6 along with the
 * GPS time. It then tells the view to show the vehicle. A null reply, any other reply or a failure
 * changes nothing.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.PrefUtils;

/**
 * Get vehicle location callback.
 */
class VehicleLocationCallback implements YXProtocolCallback<GetLastPosAckBean> {
    final LocationPresenter presenter;

    VehicleLocationCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLastPosAckBean getLastPos) {
        if (getLastPos == null) {
            return;
        }
        if (getLastPos.getRc() == 0) {
            double lat_wgs84 = getLastPos.getLat();
            double lng_wgs84 = getLastPos.getLon();
            // Unlike LastPosCallback, the GPS time and the view update also depend on a valid
            // position, so a latitude of 0 leaves every stored value as it was.
            if (lat_wgs84 > 0 && lng_wgs84 > 0) {
                GeoPoint geoPoint = CoordConverter.convert(lat_wgs84, lng_wgs84);
                PrefUtils.putInt("vehicle_lat", (int) (geoPoint.getLat() * 1E6));
                PrefUtils.putInt("vehicle_lon", (int) (geoPoint.getLon() * 1E6));
                PrefUtils.putString("vehicle_last_time", getLastPos.getGpsTime());
                presenter.view.showVehiclePosition();
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}

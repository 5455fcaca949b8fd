/*
 * Handles the latest-position reply for TripPresenter. It caches the vehicle's converted position
 * and GPS time in preferences, then clears the view's points whatever the rc.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.PrefUtils;

class LastPosCallback implements YXProtocolCallback<GetLastPosAckBean> {
    final TripPresenter presenter;

    LastPosCallback(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLastPosAckBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getRc() == 0) {
            double lat_wgs84 = bean.getLat();
            double lng_wgs84 = bean.getLon();
            // Only positive latitude and longitude are converted; zero or negative values leave
            // the old stored position. The converted degrees are stored as ints times 1E6, so
            // 30.123456 becomes 30123456.
            if (lng_wgs84 > 0 && lat_wgs84 > 0) {
                GeoPoint geoPoint = CoordConverter.convert(lat_wgs84, lng_wgs84);
                PrefUtils.putInt("vehicle_lat", (int) (geoPoint.getLat() * 1E6));
                PrefUtils.putInt("vehicle_lon", (int) (geoPoint.getLon() * 1E6));
            }
            // The GPS time is written even when the position was skipped above.
            PrefUtils.putString("vehicle_last_time", bean.getGpsTime());
            presenter.view.clearPoints();
        } else {
            presenter.view.clearPoints();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}

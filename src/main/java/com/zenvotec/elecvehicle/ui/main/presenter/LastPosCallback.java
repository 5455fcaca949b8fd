/*
 * Callback for the last-position request. A successful reply has its coordinates converted and
 * written to preferences together with its GPS time, and a failure changes nothing.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import app.map.GeoPoint;
import app.util.CoordConverter;
import app.util.PrefUtils;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

/**
 * Stores the vehicle's last position as int micro-degrees in map coordinates, and its time.
 */
class LastPosCallback implements YXProtocolCallback<GetLastPosAckBean> {
    final MainPresenter presenter;

    LastPosCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLastPosAckBean bean) {
        // A missing reply or any non-zero rc leaves all three preferences as they were.
        if (bean == null || bean.getRc() != 0) {
            return;
        }
        // A zero or negative coordinate skips the position, but the time below is still written.
        if (bean.getLat() > 0 && bean.getLon() > 0) {
            GeoPoint point = CoordConverter.convert(bean.getLat(), bean.getLon());
            // Example: a latitude of 31.2304567 becomes 31230456, because the cast truncates
            // toward zero.
            PrefUtils.putInt("vehicle_lat", (int) (point.getLat() * 1E6));
            PrefUtils.putInt("vehicle_lon", (int) (point.getLon() * 1E6));
        }
        PrefUtils.putString("vehicle_last_time", bean.getGpsTime());
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}

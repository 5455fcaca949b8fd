/*
 * Handles the home-address reply for the location presenter. When rc is 0, it stores the
 * longitude, latitude, address and alarm distance in preferences and asks the view to show the
 * home address. Any other rc makes the view toast the server's error message. Null replies are
 * ignored, and failures are only logged.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

import app.util.Logger;
import app.util.PrefUtils;

/**
 * Get home address.
 */
class HomeAddressCallback implements YXProtocolCallback<GetHomeAddressBean> {
    final LocationPresenter presenter;

    HomeAddressCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetHomeAddressBean getHomeAddress) {
        if (getHomeAddress == null) {
            return ;
        }
        Logger.e("getHomeAddressProtocol", getHomeAddress.toString());

        if (getHomeAddress.getRc() == 0 ) {
            // Coordinates are kept as decimal strings, unlike the vehicle position, which is
            // stored as an integer times 1E6.
            PrefUtils.putString("home_lon", String.valueOf(getHomeAddress.getLon()));
            PrefUtils.putString("home_lat", String.valueOf(getHomeAddress.getLat()));
            PrefUtils.putString("home_address", getHomeAddress.getAddress());
            PrefUtils.putString("home_alarm_range", String.valueOf(getHomeAddress.getAlarmDistance()));
            presenter.view.showHomeAddress();
        } else {
            presenter.view.toast(getHomeAddress.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.e("getHomeAddress", throwable.getMessage());
    }
}

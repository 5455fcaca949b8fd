/*
 * Handles the server reply to a vehicle city request made by the location fragment. A response
 * with rc 0 stores the city name in preferences under veh_cityname and toasts it with "success".
 * Any other rc toasts the server's error message, and a failed call toasts the exception message.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import app.util.PrefUtils;

class VehicleCityCallback implements YXProtocolCallback<BaseAckBean> {
    final String cityName;
    final LocationNewFragment fragment;

    VehicleCityCallback(LocationNewFragment fragment, String cityName) {
        this.fragment = fragment;
        this.cityName = cityName;
    }

    @Override
    public void onFailure(Throwable t) {
        fragment.toast(t.getMessage());
    }

    @Override
    public void onResponse(BaseAckBean response) {
        if (response.getRc() == 0) {
            PrefUtils.putString("veh_cityname", cityName);
            fragment.toast(cityName + " success");
        } else {
            fragment.toast(response.getErrMsg());
        }
    }
}

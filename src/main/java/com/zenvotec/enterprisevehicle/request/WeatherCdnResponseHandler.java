/*
 * Success consumer for the first fetchWeather request in WeatherRequester.getWeather. It passes
 * the WeatherBean to onResponse, a callback that the second request's handlers also use.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.WeatherBean;

import io.reactivex.functions.Consumer;

class WeatherCdnResponseHandler implements Consumer<WeatherBean> {

    final WeatherRequester owner;
    final YXProtocolCallback callback;

    WeatherCdnResponseHandler(WeatherRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(WeatherBean weatherBean) throws Exception {
        if (callback != null) {
            callback.onResponse(weatherBean);
        }
    }

}

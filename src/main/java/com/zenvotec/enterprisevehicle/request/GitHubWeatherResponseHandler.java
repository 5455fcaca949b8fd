/*
 * Success consumer for the second fetchWeather request in WeatherRequester.getWeather. It passes
 * the WeatherBean to onResponse, which means the same callback may also receive a reply from the
 * first request.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.WeatherBean;

import io.reactivex.functions.Consumer;

class GitHubWeatherResponseHandler implements Consumer<WeatherBean> {

    final WeatherRequester owner;
    final YXProtocolCallback callback;

    GitHubWeatherResponseHandler(WeatherRequester owner, YXProtocolCallback callback) {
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

/*
 * Error consumer for the second fetchWeather request in WeatherRequester.getWeather. It forwards
 * the throwable to onFailure, so one getWeather call can report this failure alongside an outcome
 * from the first request.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class GitHubWeatherErrorHandler implements Consumer<Throwable> {

    final WeatherRequester owner;
    final YXProtocolCallback callback;

    GitHubWeatherErrorHandler(WeatherRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}

/*
 * Singleton that fetches weather for a city by sending two fetchWeather requests to two different
 * base addresses, each with its own pair of handlers. Both pairs report to the same callback, so
 * one getWeather call can produce up to two results, which arrive in whatever order the replies
 * come back. Unlike the other requesters, it sends no JSON body and no auth token.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.WeatherBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeatherRequester extends BaseRequest {

    private ProtocolApi api;

    private static WeatherRequester instance;

    private WeatherRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static WeatherRequester getInstance() {
        if (instance == null) {
            instance = new WeatherRequester();
        }
        return instance;
    }

    public void getWeather(String city, YXProtocolCallback<WeatherBean> callback) {
        // The two subscriptions start one right after the other, and neither waits for the other
        // to finish.
        disposable = api.fetchWeather("http://wthrcdn.etouch.cn/weather_mini", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherCdnResponseHandler(this, callback),
                        new WeatherCdnErrorHandler(this, callback));
        // the second request's subscription replaces the first one in the stored disposable
        disposable = api.fetchWeather("https://api.github.com/", city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GitHubWeatherResponseHandler(this, callback),
                        new GitHubWeatherErrorHandler(this, callback));
    }

}

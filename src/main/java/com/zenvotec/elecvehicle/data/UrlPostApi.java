/*
 * Posts to a URL the caller supplies, with no auth header, and returns an Observable of the parsed
 * ConfigHolder. The call runs on the io scheduler and the result is delivered on the main thread.
 */
package com.zenvotec.elecvehicle.data;

import com.zenvotec.elecvehicle.config.ApiClient;
import com.zenvotec.elecvehicle.model.ConfigHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UrlPostApi {

    private ApiService service;
    private static UrlPostApi instance;

    private UrlPostApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static UrlPostApi getInstance() {
        if (instance == null) {
            instance = new UrlPostApi();
        }
        return instance;
    }

    public Observable<ConfigHolder> postToUrl(String url) {
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        // The body is always an empty JSON object, "{}", sent as UTF-8 JSON, so the url argument
        // is the only input the caller controls.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.postByUrl(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Issues a GET to a URL the caller supplies, with no auth header, and returns an Observable of the
 * parsed InfoHolder. The call runs on the io scheduler and the result is delivered on the main
 * thread.
 */
package com.zenvotec.elecvehicle.data;

import com.zenvotec.elecvehicle.config.ApiClient;
import com.zenvotec.elecvehicle.model.InfoHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UrlGetApi {

    private ApiService service;
    private static UrlGetApi instance;

    private UrlGetApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static UrlGetApi getInstance() {
        if (instance == null) {
            instance = new UrlGetApi();
        }
        return instance;
    }

    /**
     * A relative url is resolved against the Retrofit base URL, while a full URL replaces it.
     */
    public Observable<InfoHolder> getFromUrl(String url) {
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.fetchByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

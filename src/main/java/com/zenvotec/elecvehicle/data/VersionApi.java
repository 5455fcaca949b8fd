/*
 * Asks the server for version information. getVersion posts an empty JSON object, "{}", with no
 * token, and returns an Observable of VersionBean that calls on the io scheduler and delivers on
 * the main thread.
 */
package com.zenvotec.elecvehicle.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvotec.elecvehicle.config.ApiClient;
import com.zenvotec.elecvehicle.model.VersionBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 获取版本更新接口
 */
public class VersionApi {
    private static VersionApi instance;
    private ApiService service;

    private VersionApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static VersionApi getInstance() {
        if (instance == null) {
            instance = new VersionApi();
        }
        return instance;
    }

    public Observable<VersionBean> getVersion() {
        RequestBody body;
        // The variable is typed as the fastjson JSON base class, and toString on an empty
        // JSONObject gives "{}".
        JSON jsonObject = new JSONObject();
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (jsonObject.toString()));
        return service.getVersion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Posts the guard-sensor and auto-unlock settings of one vehicle, together with the saved user id
 * and token. It returns an Observable that makes the call on the io scheduler and delivers the
 * BaseBean on the main thread.
 */
package com.zenvotec.elecvehicle.data;

import app.util.PrefUtils;

import com.alibaba.fastjson.JSONObject;
import com.zenvotec.elecvehicle.config.ApiClient;
import com.yx.framework.common.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SetVehConfigApi {
    private static SetVehConfigApi instance;

    private ApiService service;

    public static SetVehConfigApi getInstance(){
        if (instance == null){
            instance = new SetVehConfigApi();
        }
        return instance;

    }
    /**
     * The constructor is public, so callers can build their own instance besides the shared one
     * from getInstance.
     */
    public SetVehConfigApi() {
        service = ApiClient.getInstance().getApi();
    }

    public Observable<BaseBean> setVehConfig(long vid, int guardSensor, int isAutoUnlock){
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid",PrefUtils.getLong("userid",0L));
            jsonObject.put("vid", vid);
            jsonObject.put("isAutoUnlock",isAutoUnlock);
            jsonObject.put("guardSensor",guardSensor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.setVehConfig(PrefUtils.getString("authtoken"),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

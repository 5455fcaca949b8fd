/*
 * Fetches the guard-sensor and auto-unlock settings of one vehicle. getVehConfig posts the vehicle
 * id as JSON, with the saved token in the AUTHTOKEN header, and returns an Observable of
 * VehConfigBean that calls on the io scheduler and delivers on the main thread.
 */
package com.zenvotec.elecvehicle.data;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.config.ApiClient;
import com.zenvotec.elecvehicle.model.VehConfigBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehConfigApi {

    private ApiService service;
    private static VehConfigApi instance;
    private VehConfigApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static VehConfigApi getInstance() {
        if (instance == null) {
            instance = new VehConfigApi();
        }
        return instance;
    }

    public Observable<VehConfigBean> getVehConfig(long vid) {
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the set and control requests, this body holds only the vehicle id and no user
            // id.
            jsonObject.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.getVehConfig(PrefUtils.getString("authtoken"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

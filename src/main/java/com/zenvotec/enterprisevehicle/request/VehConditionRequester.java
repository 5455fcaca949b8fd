/*
 * Singleton that posts a vehicle id as JSON to ProtocolApi.getVehCondition and returns the vehicle
 * condition through a caller's callback. The instance is created lazily with RetrofitClient's API
 * service. Each call overwrites the inherited disposable with its new subscription.
 * VehicleConditionSuccessConsumer and VehicleConditionErrorConsumer receive the outcome on the
 * main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VehConditionRequester extends BaseRequest {

    private ProtocolApi api;

    private static VehConditionRequester instance;

    private VehConditionRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static VehConditionRequester getInstance() {
        // Built on first use, and later calls share the same instance.
        if (instance == null) {
            instance = new VehConditionRequester();
        }
        return instance;
    }

    public void getVehCondition(long vid, YXProtocolCallback<GetVehConditionAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the body, for example {"vid":42}, at verbose level before the request is sent.
        Log.v("getVehCondition", json.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The request runs on an IO thread and its results are observed on the main thread. The
        // token is read from AuthSession when this line runs.
        disposable = api.getVehCondition(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleConditionSuccessConsumer(this, callback),
                        new VehicleConditionErrorConsumer(this, callback));
    }
}

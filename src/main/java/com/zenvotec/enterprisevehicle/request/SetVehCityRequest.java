/*
 * Sends the city for the user's vehicle. setVehCity puts uid and city into a JSON body and posts
 * it with the session token through the singleton's ProtocolApi. The ack comes back on the main
 * thread to the callback. An rc of -1 stops push.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置用户车辆所在城市请求
 */
public class SetVehCityRequest extends BaseRequest {
    private static SetVehCityRequest instance = null;
    private ProtocolApi api;

    private SetVehCityRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static SetVehCityRequest getInstance() {
        // Lazily created on first use and then reused.
        if (instance == null) {
            instance = new SetVehCityRequest();
        }
        return instance;
    }

    public void setVehCity(long uid, String city, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // A null city drops the key, so only uid is sent.
            jsonObject.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Subscribes on io and observes on the main thread; the subscription is kept in the
        // inherited disposable field.
        disposable = api.setVehCity(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    if (callback != null) {
                        callback.onResponse(ackBean);
                    }
                    // rc -1 is checked after the callback has had the reply.
                    if (ackBean.getRc() == -1) {
                        PushUtils.stopPush();
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure(throwable);
                    }
                });
    }
}

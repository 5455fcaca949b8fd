/*
 * Requests a vehicle's last reported position. requestLastPos posts {"vid":...} to
 * ProtocolApi.getLastPos with the session token on the io scheduler. On the Android main thread it
 * then delivers a GetLastPosAckBean through LastPositionSuccess, or an error through
 * LastPosErrorConsumer. Each call overwrites the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取车辆最后上报位置请求类
 **/
public class LastPosRequester extends BaseRequest {

    private ProtocolApi api;

    private static LastPosRequester instance;

    private LastPosRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Lazily creates one shared instance; the private constructor prevents others.
     */
    public static LastPosRequester getInstance() {
        if (instance == null) {
            instance = new LastPosRequester();
        }
        return instance;
    }

    public void requestLastPos(long vid, YXProtocolCallback<GetLastPosAckBean> callback) {
        RequestBody requestBody;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // Logs the exact JSON sent, at verbose level under tag getlastPos; for example, vid 7 logs
        // {"vid":7}.
        Log.v("getlastPos", jsonObject.toString());
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        disposable = api.getLastPos(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LastPositionSuccess(this, callback), new LastPosErrorConsumer(this, callback));

    }
}

/*
 * Posts sim and opType to ProtocolApi.sendSMSCheckCode with the session token, running the call on
 * the io scheduler. SimSuccessConsumer or SimErrorConsumer then reports the BaseAckBean or the
 * error on the Android main thread. The subscription is kept in the inherited disposable field so
 * that cancel can dispose it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按SIM卡号获取短信验证码请求类
 **/
public class SimRequester extends BaseRequest {

    private final ProtocolApi api;

    private static SimRequester instance;


    /**
     * Public, unlike the other requesters' constructors, so instances besides the one getInstance
     * caches can be created.
     */
    public SimRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static SimRequester getInstance() {
        if (instance == null) {
            instance = new SimRequester();
        }
        return instance;
    }

    public void sendSim(String sim, byte opType, YXProtocolCallback<BaseAckBean> callback) {
        RequestBody simRequestBody;
        JSONObject simJsonObject = new JSONObject();
        try {
            simJsonObject.put("sim", sim);
            // The byte widens to int for JSONObject.put, so opType 1 is sent as "opType":1.
            simJsonObject.put("opType", opType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        simRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), simJsonObject.toString());

        disposable = api.sendSMSCheckCode(AuthSession.getToken(), simRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimSuccessConsumer(this, callback), new SimErrorConsumer(this, callback));

    }

    @Override
    public void cancel() {
        // Copied to a local so the null check and dispose act on one reference even if sendSim
        // reassigns the field. Because each sendSim call replaces the field, only the latest
        // request can be cancelled.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

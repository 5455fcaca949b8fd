/*
 * Singleton that posts a vehicle id as JSON to ProtocolApi.getVehGuardConfig and returns the guard
 * configuration through a caller's callback. The instance is created lazily with the API service
 * from RetrofitClient. Each call replaces the inherited disposable with its new subscription.
 * GuardConfigResponseHandler and GuardConfigErrorHandler receive the outcome on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehGuardConfigBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GuardConfigRequester extends BaseRequest {

    private ProtocolApi api;

    private static GuardConfigRequester instance;

    private GuardConfigRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static GuardConfigRequester getInstance() {
        // Built on the first call, and later calls reuse the same object and api.
        if (instance == null) {
            instance = new GuardConfigRequester();
        }
        return instance;
    }

    public void getGuardConfig(long vid, YXProtocolCallback<GetVehGuardConfigBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For vid 42 the body is {"vid":42}, encoded as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The request runs on an IO thread and its results are observed on the main thread. The
        // token comes from AuthSession at the moment of the call.
        disposable = api.getVehGuardConfig(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuardConfigResponseHandler(this, callback),
                        new GuardConfigErrorHandler(this, callback));
    }

}

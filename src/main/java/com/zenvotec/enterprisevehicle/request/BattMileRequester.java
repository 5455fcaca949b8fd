/*
 * Singleton that posts a vehicle id as JSON to ProtocolApi.getBattMile and routes the reply to a
 * caller's callback. getInstance builds the one instance lazily, binding the API service that
 * RetrofitClient supplies. Each getBattMile call stores its subscription in the inherited
 * disposable field, replacing the previous one. Replies go to BatteryMileageSuccessConsumer and
 * failures to BattMileErrorHandler, both on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BattMileRequester extends BaseRequest {

    private ProtocolApi api;

    private static BattMileRequester instance;

    private BattMileRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static BattMileRequester getInstance() {
        // The object is built on the first call, and later calls return the same instance with the
        // same api reference.
        if (instance == null) {
            instance = new BattMileRequester();
        }
        return instance;
    }

    public void getBattMile(long vid, YXProtocolCallback<GetBattMileAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For vid 42 the body is {"vid":42}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The network call runs on an IO thread while both consumers run on the Android main
        // thread, so callbacks may update UI directly. The token is whatever AuthSession holds at
        // this moment.
        disposable = api.getBattMile(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BatteryMileageSuccessConsumer(this, callback),
                        new BattMileErrorHandler(this, callback));
    }

}

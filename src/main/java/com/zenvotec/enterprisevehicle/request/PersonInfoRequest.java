/*
 * Builds and sends the query for a user's profile. getPersonInfo wraps uid in a JSON body and
 * posts it with the session token through the singleton's ProtocolApi, switching from the io
 * thread to the main thread. It then hands the reply and any error to two separate consumer
 * objects.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询用户信息请求
 */
public class PersonInfoRequest extends BaseRequest {
    private static PersonInfoRequest instance = null;
    private ProtocolApi api;

    private PersonInfoRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static PersonInfoRequest getInstance() {
        // Lazily created once; all callers share the same api.
        if (instance == null) {
            instance = new PersonInfoRequest();
        }
        return instance;
    }

    public void getPersonInfo(long uid, YXProtocolCallback<GetPersonInfoAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException is only printed and the body may then lack uid.
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Both consumers get this request and the callback; no rc -1 check is made here, unlike
        // the lambda-based requests.
        disposable = api.getPersonInfo(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonInfoSuccessConsumer(this, callback), new PersonInfoFailureConsumer(this, callback));
    }
}

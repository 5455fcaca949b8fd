/*
 * Sends a logout request for a user id. The outcome goes to LogoutSuccess, which also clears local
 * session state, or to LogoutError. getInstance lazily creates one shared object, and the
 * subscription is stored in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutRequest extends BaseRequest {
    private static LogoutRequest instance = null;
    private ProtocolApi api;

    private LogoutRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static LogoutRequest getInstance() {
        if (instance == null) {
            instance = new LogoutRequest();
        }
        return instance;
    }

    /**
     * uid用户编号
     */
    public void logout(long uid, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is just {"uid":<uid>}. On a JSONException the trace is printed and the body
            // is sent without the uid.
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // api.logout receives no AuthSession token, only the body. Results are observed on the
        // main thread.
        disposable = api.logout(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSuccess(this, callback), new LogoutError(this, callback));
    }

}

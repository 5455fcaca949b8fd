/*
 * Asks the server for a user's home address. It builds a one-field JSON body, sends it with the
 * session token, and delivers the result on the main thread. getInstance lazily creates a single
 * shared object. This class keeps its subscription in the inherited disposable field but does not
 * override cancel, so stopping a query depends on what BaseRequest provides.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAddressRequest extends BaseRequest {
    private static HomeAddressRequest instance = null;
    private ProtocolApi api;

    private HomeAddressRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static HomeAddressRequest getInstance() {
        if (instance == null) {
            instance = new HomeAddressRequest();
        }
        return instance;
    }

    /**
     * uid 用户编号
     */
    public void queryHomeAddress(long uid, YXProtocolCallback<GetHomeAddressBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is just {"uid":<uid>}. A JSONException would leave it empty, and it would
            // still be sent.
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // HomeAddressSuccess receives the bean and may also stop push delivery. HomeAddressError
        // only forwards the throwable.
        disposable = api.getHomeAddress(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeAddressSuccess(this, callback), new HomeAddressError(this, callback));
    }

}

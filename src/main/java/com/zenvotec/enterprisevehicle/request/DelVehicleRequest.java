/*
 * Builds and sends the request that unbinds or gives up a vehicle. delVehicle packs uid, vid,
 * opType and the password into a JSON body and posts it with the session token through the one
 * ProtocolApi the singleton took from RetrofitClient. It hands the reply back on the main thread.
 * Each call stores its subscription in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除绑定车辆请求. opType 0 unbinds a vehicle the user owns, 1 gives up a shared one; the account
 * password goes out encrypted as on login.
 */
public class DelVehicleRequest extends BaseRequest {
    private static DelVehicleRequest instance = null;
    private ProtocolApi api;

    private DelVehicleRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static DelVehicleRequest getInstance() {
        // Created lazily on the first call; every later call returns the same object and so the
        // same api.
        if (instance == null) {
            instance = new DelVehicleRequest();
        }
        return instance;
    }

    public void delVehicle(long uid, long vid, byte opType, String passWord, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put before the failure.
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            jsonObject.put("opType", opType);
            // The plain password is never put; only the result of PasswordEncryptor.md5 is.
            jsonObject.put("passWord", PasswordEncryptor.md5(passWord));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The network call runs on the io scheduler and both lambdas run on the Android main
        // thread, so callers may touch views in them.
        disposable = api.delVehicle(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    if (callback != null) {
                        callback.onResponse(ackBean);
                    }
                    // rc -1 marks an invalid session; push is stopped after the callback has seen
                    // the reply, and even when the callback is null.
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

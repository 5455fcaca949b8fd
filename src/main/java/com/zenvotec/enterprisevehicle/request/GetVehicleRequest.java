/*
 * Fetches the vehicle list for a user id and reports the GetVehicleAckBean or the error to a
 * caller's callback. One lazily created shared instance builds the JSON body {"uid": ...} and
 * sends it to getAppUserVehicles with the session token on an IO-scheduler thread. It switches to
 * the Android main thread before either inline consumer runs. A successful response is only
 * forwarded; unlike several sibling requests, its rc is not inspected.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取用户车辆列表请求
 */
public class GetVehicleRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static GetVehicleRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private GetVehicleRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static GetVehicleRequest getInstance() {
        // The first call creates the instance and its api. Every later call returns that same
        // object.
        if (instance == null) {
            instance = new GetVehicleRequest();
        }
        return instance;
    }

    /**
     * 获取用户车辆列表请求
     *
     * @param uid      请求用户的UID
     * @param callback 回调接口
     */
    public void getVehicle(long uid, final YXProtocolCallback<GetVehicleAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            // The exception is only logged and the request still goes out, with the body holding
            // whatever was put before the failure.
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The subscription replaces the one held in the inherited disposable field, so disposing
        // that field reaches only the latest call.
        disposable = api.getAppUserVehicles(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetVehicleAckBean>() {
                    @Override
                    public void accept(GetVehicleAckBean getVehicleAckBean) throws Exception {
                        // A null callback means the result is discarded.
                        if (callback != null) {
                            callback.onResponse(getVehicleAckBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFailure(throwable);
                        }
                    }
                });
    }
}

/*
 * Sends the nearby service-point search. getServiceNetwork puts position, radius, keyword and
 * paging into a JSON body and posts it with the session token through the singleton's ProtocolApi.
 * The reply comes back on the main thread to the callback. An rc of -1 stops push.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetServiceNetworksBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务网点查询请求
 */
public class ServiceNetworkRequest extends BaseRequest {
    private static ServiceNetworkRequest instance = null;
    private ProtocolApi api;

    private ServiceNetworkRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static ServiceNetworkRequest getInstance() {
        // Lazily created once and shared by all callers.
        if (instance == null) {
            instance = new ServiceNetworkRequest();
        }
        return instance;
    }

    /**
     * pageIndex and pageSize pass through unchanged, and the reply's hasMore tells whether another
     * page exists.
     */
    public void getServiceNetwork(double lon, double lat, int radius, String key, int pageIndex, int pageSize, YXProtocolCallback<GetServiceNetworksBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put throws for a NaN or infinite double. The catch only prints it, so the
            // body then lacks that key and everything after it.
            jsonObject.put("lon", lon);
            jsonObject.put("lat", lat);
            jsonObject.put("radius", radius);
            // A null key removes the mapping, so the body has no "key" field, and paging keys are
            // still put after it.
            jsonObject.put("key", key);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = api.getServiceNetworks(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    if (callback != null) {
                        callback.onResponse(ackBean);
                    }
                    // Runs after the callback, whether or not the callback is null.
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

/*
 * Posts a vehicle id to the battery-detail endpoint and reports the parsed GetBattDetailAckBean or
 * the error to a caller's callback. One shared instance builds the JSON body {"vid": ...} and
 * sends it with the current session token on an IO thread. The result comes back on the Android
 * main thread through BatteryDetailSuccessConsumer or BatteryDetailErrorConsumer. The subscription
 * is kept in the disposable field inherited from BaseRequest.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取电池状态信息请求
 */
public class BatteryDetailRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static BatteryDetailRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private BatteryDetailRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static BatteryDetailRequest getInstance() {
        // The instance is built on the first call, with its api. Every later call returns that
        // same object, so all callers share one disposable.
        if (instance == null) {
            instance = new BatteryDetailRequest();
        }
        return instance;
    }

    /**
     * 请求电池状态信息
     *
     * @param vid      车辆ID
     * @param callback 回调接口
     */
    public void queryBatteryDetail(long vid, final YXProtocolCallback<GetBattDetailAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);//车辆ID
        } catch (JSONException e) {
            // A failed put is only logged. The request is still sent with whatever fields the
            // object already holds.
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8"); //数据类型
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString()); //创建请求体

        // The token is read when this method runs. The new subscription overwrites the inherited
        // disposable, so an earlier call still in flight is not disposed and still reaches its own
        // callback.
        disposable = api.getBattDetail(AuthSession.getToken(), requestBody) //发送网络请求
                .subscribeOn(Schedulers.io())   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程中执行
                .subscribe(new BatteryDetailSuccessConsumer(this, callback),
                        new BatteryDetailErrorConsumer(this, callback));
    }
}

/*
 * Sends a new name for a vehicle and reports the BaseAckBean or the failure to a callback. One
 * shared instance posts uid, vid and vehName as JSON to setVehicleName with the session token on
 * an IO thread. VehicleNameSuccessConsumer or VehicleNameErrorConsumer then runs on the Android
 * main thread; the success side also stops push on rc -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改车辆昵称
 */
public class VehicleNameRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static VehicleNameRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private VehicleNameRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static VehicleNameRequest getInstance() {
        // The instance is created on the first call, and every later call returns it.
        if (instance == null) {
            instance = new VehicleNameRequest();
        }
        return instance;
    }

    /**
     * 发送车辆昵称修改请求
     *
     * @param uid      请求用户的UID
     * @param vid      车辆Id
     * @param vehName  车辆昵称
     * @param callback 回调接口
     */
    public void updateVehicleName(long uid, long vid, String vehName, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            // vehName is sent as given, with no length or empty check here. With Android's
            // JSONObject, a null name removes the key from the body.
            jsonObject.put("vehName", vehName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The token is read at send time. This subscription replaces the one in the inherited
        // disposable field.
        disposable = api.setVehicleName(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleNameSuccessConsumer(this, callback),
                        new VehicleNameErrorConsumer(this, callback));
    }
}

/*
 * Sends a change to a vehicle's guard sensor state and reports the BaseAckBean or the failure to a
 * callback. The shared instance puts uid, vid and guardSensor into a JSON body. It posts the body
 * to setVehGuardConfig with the session token on an IO thread and observes the result on the
 * Android main thread. Success is handled by an inline consumer that also stops push on rc -1;
 * failures go to GuardSensorErrorConsumer.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改安防传感器状态
 */
public class GuardSensorRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static GuardSensorRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private GuardSensorRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static GuardSensorRequest getInstance() {
        // The instance is created lazily on the first call, and later calls return the same
        // object.
        if (instance == null) {
            instance = new GuardSensorRequest();
        }
        return instance;
    }

    /**
     * 发送安防传感器状态修改请求
     *
     * @param uid         请求用户的UID
     * @param vid         车辆Id
     * @param guardSensor 安防传感器状态
     * @param callback    回调接口
     */
    public void setGuardSensor(long uid, long vid, int guardSensor, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("vid", vid);
            // guardSensor is sent as given, with no range check on this side.
            jsonObject.put("guardSensor", guardSensor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The token is read at send time. The subscription overwrites the inherited disposable
        // field.
        disposable = api.setVehGuardConfig(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseAckBean>() {
                    @Override
                    public void accept(BaseAckBean baseAckBean) throws Exception {
                        if (callback != null) {
                            callback.onResponse(baseAckBean);
                        }
                        // This runs after the callback and even when no callback was given, so rc
                        // -1 leads to PushUtils.stopPush in both cases.
                        if (baseAckBean.getRc() == -1) {
                            //停止推送
                            PushUtils.stopPush();
                        }
                    }
                }, new GuardSensorErrorConsumer(this, callback));
    }
}

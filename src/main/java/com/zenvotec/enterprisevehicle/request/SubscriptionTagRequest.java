/*
 * Submits a user's subscription list to the subscribNotification endpoint and reports the
 * BaseAckBean or the error to a callback. The shared instance has its own disposable rather than
 * BaseRequest's. It wraps uid and the JSONArray subs in a JSON body, sends it with the session
 * token on an IO thread, and observes the result on the main thread. The same subs array goes to
 * SubscriptionTagSuccessConsumer, which uses it to add or remove a push tag.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅信息标签请求
 */
public class SubscriptionTagRequest {
    /**
     * 单例实例对象
     */
    private static SubscriptionTagRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    /**
     * 异步回调对象
     */
    private Disposable disposable;

    private SubscriptionTagRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static SubscriptionTagRequest getInstance() {
        if (instance == null) {
            instance = new SubscriptionTagRequest();
        }
        return instance;
    }

    /**
     * This disposes the latest subscribeTags call only. Before any call it does nothing.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 请求用户订阅信息标签
     *
     * @param uid      请求用户的uid
     * @param subs     订阅标签信息
     * @param callback 回调接口
     */
    public void subscribeTags(long uid, JSONArray subs, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // subs is stored by reference in the body object. It is serialised into the body just
            // below.
            jsonObject.put("subs", subs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The consumer keeps the array itself rather than the sent string. Changes to subs before
        // the response arrives therefore affect the tag decision but not what was sent.
        disposable = api.subscribNotification(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionTagSuccessConsumer(this, callback, subs),
                        new SubscriptionTagErrorConsumer(this, callback));
    }
}

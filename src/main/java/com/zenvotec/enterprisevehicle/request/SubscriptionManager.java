/*
 * Queries a user's notification subscriptions and delivers the SubscripNotificationBean or the
 * error to a callback. It does not extend BaseRequest, so it keeps its own disposable and
 * cancel(). querySubscriptions posts {"uid": ...} with the session token on an IO thread.
 * SubscripNotificationConsumer or SubscriptionErrorConsumer then runs on the Android main thread.
 * cancel() disposes whatever subscription was stored last.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求用户订阅信息
 */
public class SubscriptionManager {
    /**
     * 单例实例对象
     */
    private static SubscriptionManager instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    /**
     * 异步回调对象
     */
    private Disposable disposable;

    /**
     * The api is fetched once here and reused for every query.
     */
    private SubscriptionManager() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static SubscriptionManager getInstance() {
        if (instance == null) {
            instance = new SubscriptionManager();
        }
        return instance;
    }

    /**
     * Each querySubscriptions call overwrites the field, so only the most recent call is stopped,
     * and its consumers are then not invoked. Before any call the field is null and nothing
     * happens.
     */
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 请求用户订阅信息
     *
     * @param uid      请求用户的uid
     * @param callback 回调接口
     */
    public void querySubscriptions(long uid, final YXProtocolCallback<SubscripNotificationBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // An earlier subscription still in flight is not disposed here and will still reach its
        // own callback.
        disposable = api.getSubscribNotification(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscripNotificationConsumer(this, callback),
                        new SubscriptionErrorConsumer(this, callback));
    }
}

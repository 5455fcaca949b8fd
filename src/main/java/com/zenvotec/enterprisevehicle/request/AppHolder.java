/*
 * A singleton, created on first use, that checks an enterprise code with the server over Retrofit
 * and RxJava. The request runs on the io scheduler, and the result comes back on the main thread.
 * The success consumer is given this object as its callback, so onResponse sends the reply on to
 * the caller's callback as a reply or as a failure, depending on the online flag set through
 * onOnline. Only the most recent caller's callback is kept.
 */
package com.zenvotec.enterprisevehicle.request;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AppConfig;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK 入口。The first enterprise check keeps the application context that the push layer reads
 * and starts the session store and push; every check then asks the server whether the enterprise
 * code is valid.
 */
public class AppHolder extends BaseRequest implements YXProtocolCallback<BaseAckBean> {
    private static AppHolder instance = null;
    /**
     * Fetched once in the constructor and reused for every check.
     */
    private ProtocolApi api;
    /**
     * The application context, stored on the first check only; null until then.
     */
    private Context context;
    /**
     * 企业校验是否通过
     */
    private boolean online;
    /**
     * Set to true when a check starts; only setRequesting changes it.
     */
    private boolean requesting;
    /**
     * Overwritten by each check, so a check that is still pending reports to the newest caller.
     */
    private YXProtocolCallback<BaseAckBean> callback;

    private AppHolder() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static AppHolder getInstance() {
        if (instance == null) {
            instance = new AppHolder();
        }
        // Every later call returns the same instance, with its stored context and callback.
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 校验企业有效性。A refused check reaches the callback as a failure whose message is the
     * server's errMsg; an accepted one as the reply.
     */
    public void checkEnterpriseValidity(String enterpriseCode, Context context, YXProtocolCallback<BaseAckBean> callback) {
        // Only the first call, while the context is still null, stores the application context and
        // runs AuthSession and JPush init; later calls skip this whatever context they pass. The
        // application context is kept instead of the one passed in.
        if (this.context == null) {
            this.context = context.getApplicationContext();
            AuthSession.init(this.context, AppConfig.PREFS_NAME);
            JPushInterface.init(this.context);
        }
        this.callback = callback;
        setRequesting(true);
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the body is then sent with whatever was put into
        // it.
        try {
            jsonObject.put("enterpriseCode", enterpriseCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The subscription is stored in the inherited disposable field. Success passes through
        // this object's onResponse, while errors go straight to the caller's callback.
        disposable = api.checkEnterpriseValidity(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StateSuccessConsumer(this, this), new StateErrorConsumer(this, callback));
    }

    void onOnline(boolean online) {
        this.online = online;
    }

    void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    @Override
    public void onResponse(BaseAckBean bean) {
        // With no callback the reply is dropped.
        if (callback == null) {
            return;
        }
        // online true hands the reply over; false turns it into a Throwable whose message is the
        // server's errMsg.
        if (online) {
            callback.onResponse(bean);
        } else {
            callback.onFailure(new Throwable(bean.getErrMsg()));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A transport or parse error passes straight through to the caller's callback unchanged.
        if (callback != null) {
            callback.onFailure(t);
        }
    }
}

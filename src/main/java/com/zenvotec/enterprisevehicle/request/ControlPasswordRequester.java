/*
 * Posts a control-password setting. requestControlPassword puts uid and password into a JSON body
 * and sends it through ProtocolApi.setControlPassword with the session token as AUTHTOKEN. The
 * call runs on the io scheduler, and ControlPasswordSuccessConsumer or
 * ControlPasswordErrorConsumer then reports to the callback on the Android main thread. The
 * subscription replaces the disposable field inherited from BaseRequest.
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
 * 设置控车密码请求类
 **/
public class ControlPasswordRequester extends BaseRequest {

    private ProtocolApi api;

    private static ControlPasswordRequester instance;


    private ControlPasswordRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the instance on first use. The constructor is private, so this is the only way to
     * obtain one.
     */
    public static ControlPasswordRequester getInstance() {
        if (instance == null) {
            instance = new ControlPasswordRequester();
        }
        return instance;
    }

    public void requestControlPassword(long uid, String controlPassword, YXProtocolCallback<BaseAckBean> callback) {
        RequestBody requestBody;
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, and the request is still sent. For example, uid 42 with
        // password "1234" gives {"uid":42,"controlPassword":"1234"}, and a null password leaves
        // that key out.
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("controlPassword", controlPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        disposable = api.setControlPassword(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ControlPasswordSuccessConsumer(this, callback), new ControlPasswordErrorConsumer(this, callback));

    }
}

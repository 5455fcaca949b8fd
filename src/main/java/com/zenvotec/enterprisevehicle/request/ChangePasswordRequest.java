/*
 * Builds the JSON body for a password reset and sends it through the shared ProtocolApi service,
 * with the session token from AuthSession. The server's ack or error reaches the caller's callback
 * on the Android main thread. getInstance hands out one lazily created object. resetPassword
 * stores its subscription in the inherited disposable field so that cancel can stop it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordRequest extends BaseRequest {
    private static ChangePasswordRequest instance = null;
    private ProtocolApi api;

    public ChangePasswordRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static ChangePasswordRequest getInstance() {
        if (instance == null) {
            instance = new ChangePasswordRequest();
        }
        return instance;
    }


    /**
     * userMobile 手机号 newPassWord新密码 checkCode验证码
     */

    public void resetPassword(String userMobile, String newPassWord, String checkCode, YXProtocolCallback<BaseAckBean> callback) {
        // Keys are userMobile, newPassWord and checkCode. The password field carries the result of
        // PasswordEncryptor.md5, not the value the caller passed in.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userMobile", userMobile);
            jsonObject.put("newPassWord", PasswordEncryptor.md5(newPassWord));
            jsonObject.put("checkCode", checkCode);
        } catch (JSONException e) {
            // After a JSONException only the stack trace is printed, and whatever was already put
            // into the object is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The call runs on an IO thread and the result is observed on the main thread. Each call
        // overwrites disposable, so cancel disposes only the most recent reset request.
        disposable = api.resetPassWord(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordSuccess(this, callback), new ChangePasswordError(this, callback));
    }

    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


}

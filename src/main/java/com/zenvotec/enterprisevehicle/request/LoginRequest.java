/*
 * Sends a login request made from a mobile number and a password, and hands the server's
 * LoginAckBean or the error to a callback on the main thread. getInstance lazily creates one
 * shared object. Its subscription is kept in the inherited disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends BaseRequest {
    private static LoginRequest instance = null;
    private ProtocolApi api;
    private static final String TAG = "PushMessageReceiver";

    private LoginRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static LoginRequest getInstance() {
        if (instance == null) {
            instance = new LoginRequest();
        }
        return instance;
    }

    public void login(String userMobile, String passWord, YXProtocolCallback<LoginAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userMobile", userMobile);
            // The password field holds the result of PasswordEncryptor.md5, not the value passed
            // in. The same transformation is applied in ChangePasswordRequest, so both requests
            // send the password in the same form.
            jsonObject.put("passWord", PasswordEncryptor.md5(passWord));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Unlike most requests here, api.login gets only the body and no AuthSession token.
        // Results go to LoginResponseHandler or LoginErrorHandler on the main thread.
        disposable = api.login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginResponseHandler(this, callback), new LoginErrorHandler(this, callback));
    }
}

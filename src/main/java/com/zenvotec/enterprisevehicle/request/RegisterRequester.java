/*
 * Singleton that registers a user by posting a mobile number, hashed password, check code and eId
 * as JSON to ProtocolApi.userReg. The instance is created lazily with RetrofitClient's API
 * service. Each register call stores its subscription in the inherited disposable, and cancel
 * disposes only that latest one. The outcome reaches the caller through RegisterResponseHandler or
 * RegisterErrorHandler on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;
import com.zenvotec.enterprisevehicle.util.PasswordEncryptor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequester extends BaseRequest {

    private ProtocolApi api;

    private static RegisterRequester instance;

    private RegisterRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static RegisterRequester getInstance() {
        if (instance == null) {
            instance = new RegisterRequester();
        }
        return instance;
    }

    @Override
    public void cancel() {
        // The field is read once into a local so the check and the dispose see the same
        // subscription. With no request made yet, the method does nothing.
        Disposable tmpDisposable = disposable;
        if (tmpDisposable != null) {
            tmpDisposable.dispose();
        }
    }

    /**
     * All four values go into a single body. If a put throws, the stack trace is printed and the
     * body is sent with only the keys added before the failure.
     */
    public void register(String userMobile, String password, String checkCode, String eId, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("userMobile", userMobile);
            // The password goes out as PasswordEncryptor.md5(password), not as given. A null
            // checkCode or eId removes that key from the body.
            json.put("passWord", PasswordEncryptor.md5(password));
            json.put("checkCode", checkCode);
            json.put("eId", eId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The AuthSession token is sent here just as it is for the other requests, and it holds
        // whatever AuthSession returns at this moment. The request runs on an IO thread and its
        // results are delivered on the main thread.
        disposable = api.userReg(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegisterResponseHandler(this, callback),
                        new RegisterErrorHandler(this, callback));
    }

}

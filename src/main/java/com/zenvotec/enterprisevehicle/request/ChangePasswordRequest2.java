/*
 * Sends a password change: changePassword puts the user id and both passwords, each passed through
 * PasswordEncryptor.md5, into a JSON body, posts it with the session token, and delivers the
 * acknowledgement or error to the callback on the main thread. A lazily created shared instance
 * holds the service and the latest subscription for cancel.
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

public class ChangePasswordRequest2 extends BaseRequest{

    private final ProtocolApi service;
    private static ChangePasswordRequest2 instance;

    private ChangePasswordRequest2(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static ChangePasswordRequest2 getInstance(){
        if (instance==null){
            instance = new ChangePasswordRequest2();
        }
        return instance;
    }

    public void changePassword(long uid, String oldPassWord, String newPassWord, final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // The raw passwords never enter the body; only the PasswordEncryptor.md5 results of
            // the old and new values do.
            json.put("oldPassWord", PasswordEncryptor.md5(oldPassWord));
            json.put("newPassWord", PasswordEncryptor.md5(newPassWord));
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Work runs on the io scheduler; both consumers get this request and the callback.
        disposable = service.changePassWord(AuthSession.getToken(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordSuccessConsumer(this, callback),
                        new ChangePasswordFailureConsumer(this, callback));
    }

    /**
     * Disposes the latest changePassword subscription, if any, the same as the inherited cancel.
     */
    @Override
    public void cancel() {
        if (disposable != null)
            disposable.dispose();
    }
}

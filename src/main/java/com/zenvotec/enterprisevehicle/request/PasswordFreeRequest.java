/*
 * Sets whether a user may proceed without a password: setPasswordFree sends the user id and a byte
 * flag as JSON posted with the session token, and routes the acknowledgement or error to the
 * callback on the main thread. The shared instance keeps the latest subscription for the inherited
 * cancel.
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

public class PasswordFreeRequest extends BaseRequest {
    private ProtocolApi service;
    private static PasswordFreeRequest instance;

    private PasswordFreeRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static PasswordFreeRequest getInstance(){
        if (instance==null){
            instance = new PasswordFreeRequest();
        }
        return instance;
    }


    public void setPasswordFree(long uid, byte withoutPassword,
                               final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // The byte widens to int for put, so a flag of 1 is sent as the JSON number 1.
            json.put("withoutPassword", withoutPassword);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Runs on the io scheduler; the new handle replaces any earlier one in disposable.
        disposable = service.setIsWithoutPassword(AuthSession.getToken(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PasswordFreeSuccessConsumer(this, callback),
                        new PasswordFreeFailureConsumer(this, callback));
    }
}

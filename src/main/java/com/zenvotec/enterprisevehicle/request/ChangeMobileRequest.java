/*
 * Submits a mobile number change: changeMobile builds a JSON body from the session's user id, the
 * new and old numbers and a check code, posts it with the session token, and reports the
 * acknowledgement or error to the callback on the main thread. The latest subscription is kept in
 * disposable for cancel.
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

public class ChangeMobileRequest extends BaseRequest{
    private final ProtocolApi service;
    private static ChangeMobileRequest instance;

    /**
     * The constructor is public, so besides the shared instance from getInstance callers can build
     * their own, each with its own disposable.
     */
    public ChangeMobileRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static ChangeMobileRequest getInstance(){
        if (instance==null){
            instance = new ChangeMobileRequest();
        }
        return instance;
    }

    public void changeMobile(String newUserMobile,String oldUserMobile,String checkCode,
                             final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            // The user id is read from AuthSession at call time rather than passed in, so it
            // reflects whoever is logged in then.
            json.put("uid", AuthSession.getUserId());
            json.put("newUserMobile", newUserMobile);
            json.put("oldUserMobile", oldUserMobile);
            json.put("checkCode", checkCode);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = service.changeSim(AuthSession.getToken(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeMobileSuccessConsumer(this, callback),
                        new ChangeMobileFailureConsumer(this, callback));
    }

    /**
     * Behaves like the inherited cancel: disposes the latest changeMobile subscription if one
     * exists.
     */
    @Override
    public void cancel() {
        if (disposable != null)
            disposable.dispose();
    }
}

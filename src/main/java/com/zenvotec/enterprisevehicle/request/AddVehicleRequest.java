/*
 * Sends an add-vehicle call: addVehicle packs uid, vin and vehName into a JSON body, posts it with
 * the session token, and routes the reply or error to the callback on the main thread. One shared
 * instance comes from getInstance, and the inherited disposable holds the latest subscription so
 * cancel can stop it.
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

public class AddVehicleRequest extends BaseRequest {
    private ProtocolApi service;
    private static AddVehicleRequest instance;
    private AddVehicleRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Creates the shared instance on first call; every later call returns the same object and its
     * one service.
     */
    public static AddVehicleRequest getInstance(){
        if (instance==null){
            instance = new AddVehicleRequest();
        }
        return instance;
    }

    public void addVehicle(long uid, String vin, String vehName,
                           final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // A null vin or vehName is left out of the body, since JSONObject.put with a null
            // value removes the key.
            json.put("vin", vin);
            json.put("vehName", vehName);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        // Network work runs on the io scheduler and results arrive on the Android main thread;
        // assigning disposable replaces the previous call's handle, so cancel reaches only the
        // latest call.
        disposable = service.addVehicleForOwner(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PushStopAckConsumer(this, callback),
                        new AddVehicleFailureConsumer(this, callback));
    }
}

/*
 * Submits an alarm area, made of an address, coordinates and a distance for a user, as a JSON body
 * posted with the session token, and delivers the acknowledgement or error to the callback on the
 * main thread. A single lazily created instance holds the service, and the inherited disposable
 * tracks the latest call for cancel.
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

public class AlarmAreaRequest extends BaseRequest {
    private ProtocolApi service;
    private static AlarmAreaRequest instance;

    private AlarmAreaRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static AlarmAreaRequest getInstance(){
        if (instance==null){
            instance = new AlarmAreaRequest();
        }
        return instance;
    }

    public void setAlarmArea(long uid, String address, double lon, double lat,double alarmDistance,
                             final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("address", address);
            json.put("lon", lon);
            json.put("lat",lat);
            // Only the distance goes out as a string: 500.0 becomes the text 500.0, while lon and
            // lat stay JSON numbers.
            json.put("alarmDistance",""+alarmDistance);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The area is sent through the service's setHomeAddress call; both consumers receive this
        // request and the callback.
        disposable = service.setHomeAddress(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeAckConsumer(this, callback),
                        new ChangeErrorConsumer(this, callback));
    }
}

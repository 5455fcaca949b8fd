/*
 * Sends a remote command for one vehicle. control puts the vehicle id, the user id saved in
 * preferences, the command type and its on/off value into a JSON object, then sends it as a UTF-8
 * JSON body along with the saved token. The returned Observable runs the call on the io scheduler
 * and delivers the result on the main thread.
 */
package com.zenvotec.elecvehicle.data;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.config.ApiClient;
import com.yx.framework.common.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteControlApi {

    private ApiService service;
    private static RemoteControlApi instance;
    private RemoteControlApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static RemoteControlApi getInstance() {
        if (instance == null) {
            instance = new RemoteControlApi();
        }
        return instance;
    }

    public Observable<BaseBean> control(long vid, int controlType, int controlParam) {
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // Falls back to 0 when no user id has been saved.
            jsonObject.put("uid", PrefUtils.getLong("userid", 0L));
            jsonObject.put("type", controlType);
            jsonObject.put("onOff", controlParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.remoteControl(PrefUtils.getString("authtoken"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Builds and posts the share-user request for a vehicle, where operType selects the operation and
 * optional fields go in only when the arguments carry a value. The token saved in preferences goes
 * in the AUTHTOKEN header. The Observable runs the call on the io scheduler and delivers on the
 * main thread.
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

public class ShareUserApi {

    private ApiService service;
    private static ShareUserApi instance;
    private ShareUserApi() {
        service = ApiClient.getInstance().getApi();
    }

    public static ShareUserApi getInstance() {
        if (instance == null) {
            instance = new ShareUserApi();
        }
        return instance;
    }

    public Observable<BaseBean> shareUser(int operType, long vid, int controlRight, int traceRight, int realLocRight,
                                            String name, String mobile, String expireDate ) {
        RequestBody body;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", PrefUtils.getLong("userid", 0L));
            jsonObject.put("vid", vid);
            jsonObject.put("operType", operType);
            // A null or empty name or mobile is left out of the body rather than sent as an empty
            // string.
            if (name != null && name.length() > 0) {
                jsonObject.put("name", name);
            }
            if (mobile != null && mobile.length() > 0) {
                jsonObject.put("mobile", mobile);
            }
            // The three rights travel together: if any one of them is zero or more, all three are
            // sent, negative ones included. For example, control -1, trace 1, location -1 sends
            // all three values, while all three at -1 sends none.
            if (controlRight >= 0 || realLocRight >= 0 || traceRight >= 0) {
                jsonObject.put("controlRight", controlRight);
                jsonObject.put("traceRight", traceRight);
                jsonObject.put("realLocRight", realLocRight);
            }
            // Every operType except 1 and 2 carries expireDate. A null expireDate removes the key,
            // following org.json put.
            if (operType != 1 && operType != 2){
                jsonObject.put("expireDate", expireDate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , (jsonObject.toString()));
        return service.shareUser(PrefUtils.getString("authtoken"), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

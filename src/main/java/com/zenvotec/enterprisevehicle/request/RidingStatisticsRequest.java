/*
 * Sends the riding-statistics query. getRidingStatistics puts vid, the span type and the span
 * offset into a JSON body and posts it with the session token through the singleton's ProtocolApi.
 * The reply comes back on the main thread to the callback. An rc of -1 in the reply also stops
 * push.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 骑行统计请求. type 1 counts by day, 2 by week, 3 by month; historyTimeId is the number of
 * spans back from today.
 */
public class RidingStatisticsRequest extends BaseRequest {
    private static RidingStatisticsRequest instance = null;
    private ProtocolApi api;

    private RidingStatisticsRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static RidingStatisticsRequest getInstance() {
        // Lazily created once and then reused for every call.
        if (instance == null) {
            instance = new RidingStatisticsRequest();
        }
        return instance;
    }

    /**
     * type is a byte, so only values from -128 to 127 can be sent. For example, vid 5, type 2 and
     * historyTimeId 0 post {"vid":5,"type":2,"historyTimeId":0}.
     */
    public void getRidingStatistics(long vid, byte type, int historyTimeId, YXProtocolCallback<GetRidingStatisticsAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            jsonObject.put("type", type);
            jsonObject.put("historyTimeId", historyTimeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Runs on the io scheduler and delivers on the main thread; the subscription replaces the
        // one held in disposable.
        disposable = api.getRidingStatistics(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    if (callback != null) {
                        callback.onResponse(ackBean);
                    }
                    // Checked after the callback has run, so the caller sees the rc -1 reply
                    // before push stops.
                    if (ackBean.getRc() == -1) {
                        PushUtils.stopPush();
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure(throwable);
                    }
                });
    }
}

/*
 * Queries one vehicle's accident records. getInstance creates a single instance on first use, and
 * that instance holds the ApiService from RetrofitProvider. requestAccidents packs the query into
 * a JSON body and posts it through getAccidents on an io thread. It then hands the reply or the
 * error to the callback on the main thread. The subscription is stored in the inherited
 * disposable, so cancel() stops the latest request.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetAccidentsAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事故查询
 */
public class AccidentService extends BaseRepository {
    private ApiService apiService;
    private static AccidentService instance;

    private AccidentService() {
        apiService = RetrofitProvider.getInstance().getApiService();
    }

    public static AccidentService getInstance() {
        if (instance == null) {
            instance = new AccidentService();
        }
        return instance;
    }

    /**
     * Every reply reaches onResponse whatever its rc, so the caller must check rc itself. With a
     * null callback, both the reply and the error are dropped.
     */
    public void requestAccidents(String vin, String start, String end, int pageNum, int pageSize, final YXProtocolCallback<GetAccidentsAckBean> callback) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("vin", vin);
            jo.put("start", start);
            jo.put("end", end);
            jo.put("pageNum", pageNum);
            jo.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSONObject text, with vin, start, end, pageNum and pageSize, becomes a UTF-8
        // application/json body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        disposable = apiService
                .getAccidents(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    if (callback != null) {
                        callback.onResponse(ackBean);
                    }
                }, throwable -> {
                    if (callback != null) {
                        callback.onFailure(throwable);
                    }
                });
    }
}

/*
 * Singleton that posts a vehicle id and an array of bytes as JSON to
 * ProtocolApi.transpTransmission. The instance is created lazily with the API service from
 * RetrofitClient. Each call stores its subscription in the inherited disposable, replacing the
 * previous one. UploadResponseHandler and UploadErrorHandler receive the outcome on the main
 * thread, and the response handler also stops push when rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDataRequester extends BaseRequest {

    private ProtocolApi api;

    private static UploadDataRequester instance;

    private UploadDataRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static UploadDataRequester getInstance() {
        if (instance == null) {
            instance = new UploadDataRequester();
        }
        return instance;
    }

    public void uploadData(long vid, Byte[] data, YXProtocolCallback<BaseAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
            // Each Byte becomes a signed JSON number from -128 to 127: for vid 42 and data {1,
            // -2}, the body is {"vid":42,"data":[1,-2]}. A null array puts null, which drops the
            // key and leaves {"vid":42}.
            json.put("data", data == null ? null : new JSONArray(Arrays.asList(data)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The request runs on an IO thread and is observed on the main thread, carrying the
        // current AuthSession token.
        disposable = api.transpTransmission(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadResponseHandler(this, callback),
                        new UploadErrorHandler(this, callback));
    }

}

/*
 * Singleton that posts a fault id as JSON to ProtocolApi.getFaultDetail and delivers the reply to
 * a caller's callback through FaultDetailResponseHandler or FaultDetailErrorHandler on the main
 * thread. The instance is created lazily with RetrofitClient's API service. Each call stores its
 * subscription in the inherited disposable, and cancel disposes that stored subscription. As a
 * result, only the latest request can be cancelled, and once it is disposed neither handler runs
 * for it.
 */
package com.zenvotec.enterprisevehicle.request;

import android.util.Log;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultDetailRequester extends BaseRequest {

    private ProtocolApi api;

    private static FaultDetailRequester instance;

    private FaultDetailRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static FaultDetailRequester getInstance() {
        if (instance == null) {
            instance = new FaultDetailRequester();
        }
        return instance;
    }

    @Override
    public void cancel() {
        // The field is read once into a local so that the null check and the dispose act on the
        // same subscription. If no request has been made yet, the method does nothing.
        Disposable tmpDisposable = disposable;
        if (tmpDisposable != null) {
            tmpDisposable.dispose();
        }
    }

    public void getFaultDetail(String faultId, YXProtocolCallback<FaultDetailAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            // With faultId "F1" the body is {"faultId":"F1"}. A null faultId removes the key, so
            // the body becomes {}.
            json.put("faultId", faultId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the body and the callback at error level before the request is sent.
        Log.e("resonse1", "json:" + json.toString() + " callback:" + callback);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = api.getFaultDetail(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaultDetailResponseHandler(this, callback),
                        new FaultDetailErrorHandler(this, callback));
        // Logs the subscription right after subscribing. The request is usually still in flight at
        // this point.
        Log.e("resonse3", "mDisposable:" + disposable);
    }

}

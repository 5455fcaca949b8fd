/*
 * Asks the server whether an enterprise code is valid. A single lazily created instance posts
 * {"enterpriseCode": ...} through checkEnterpriseValidity on an io thread and reports on the main
 * thread. Each check replaces the inherited disposable, so cancel() stops only the latest one.
 */
package com.zenvotec.commonvehicle.network;

import android.content.Context;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.BaseAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业有效性校验. A refused check reaches the callback as a failure whose message is the
 * server's errMsg.
 */
public class EnterpriseValidationService extends BaseRepository {
    private ApiService apiService;
    private static EnterpriseValidationService instance;

    private EnterpriseValidationService() {
        apiService = RetrofitProvider.getInstance().getApiService();
    }

    public static EnterpriseValidationService getInstance() {
        if (instance == null) {
            instance = new EnterpriseValidationService();
        }
        return instance;
    }

    /**
     * Unlike the accident query, this method checks rc itself, so the caller's onResponse only
     * ever receives a reply with rc 0.
     */
    public void requestEnterpriseValidity(String enterpriseCode, Context context, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("enterpriseCode", enterpriseCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        disposable = apiService
                .checkEnterpriseValidity(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ackBean -> {
                    // Checked before the reply is read, so with no callback the reply is ignored
                    // completely.
                    if (callback == null) {
                        return;
                    }
                    // Example: rc 0 goes to onResponse. rc 5 with errMsg "expired" becomes a
                    // Throwable whose getMessage() is "expired", so refusals and network errors
                    // arrive through the same onFailure.
                    if (ackBean.getRc() == 0) {
                        callback.onResponse(ackBean);
                    } else {
                        callback.onFailure(new Throwable(ackBean.getErrMsg()));
                    }
                }, throwable -> {
                    // Transport and parse errors are passed on unchanged.
                    if (callback != null) {
                        callback.onFailure(throwable);
                    }
                });
    }
}

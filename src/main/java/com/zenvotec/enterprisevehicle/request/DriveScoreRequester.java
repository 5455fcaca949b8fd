/*
 * Singleton that posts a user id as JSON to ProtocolApi.getDriveScoreReport and returns the report
 * through a caller's callback. The instance is created lazily with the API service from
 * RetrofitClient. Each call overwrites the inherited disposable with its new subscription.
 * DriveScoreResponseHandler and DriveScoreErrorHandler receive the outcome on the main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetDriveScoreReportAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveScoreRequester extends BaseRequest {

    private ProtocolApi api;

    private static DriveScoreRequester instance;

    private DriveScoreRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static DriveScoreRequester getInstance() {
        // Built on first use, and every later call shares the same api reference.
        if (instance == null) {
            instance = new DriveScoreRequester();
        }
        return instance;
    }

    public void getDriveScoreReport(long uid, YXProtocolCallback<GetDriveScoreReportAckBean> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For uid 7 the body is {"uid":7}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // The request runs on an IO thread and its results are observed on the main thread. The
        // auth token is read from AuthSession at call time, so it reflects the most recent login.
        disposable = api.getDriveScoreReport(AuthSession.getAuthToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriveScoreResponseHandler(this, callback),
                        new DriveScoreErrorHandler(this, callback));
    }

}

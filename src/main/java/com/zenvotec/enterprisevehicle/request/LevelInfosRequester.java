/*
 * Calls ProtocolApi.getLevelInfos with the session token and an empty JSON body. The request runs
 * on the io scheduler, and the resulting GetLevelInfosAckBean or error reaches the callback on the
 * Android main thread through LevelInfosSuccessConsumer or LevelInfosErrorConsumer. The
 * subscription overwrites the disposable field inherited from BaseRequest.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 开车等级请求类
 **/
public class LevelInfosRequester extends BaseRequest {

    private final ProtocolApi api;

    private static LevelInfosRequester instance;


    private LevelInfosRequester() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static LevelInfosRequester getInstance() {
        if (instance == null) {
            instance = new LevelInfosRequester();
        }
        return instance;
    }

    public void requestLevelInfos(YXProtocolCallback<GetLevelInfosAckBean> callback) {
        RequestBody levelInfosRequestBody;
        JSONObject levelInfosJsonObject = new JSONObject();
        // Retrofit rejects a null @Body, so an empty JSON object is sent even though there are no
        // parameters.
        levelInfosRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), levelInfosJsonObject.toString());

        disposable = api.getLevelInfos(AuthSession.getToken(), levelInfosRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LevelInfosSuccessConsumer(this, callback), new LevelInfosErrorConsumer(this, callback));

    }

}

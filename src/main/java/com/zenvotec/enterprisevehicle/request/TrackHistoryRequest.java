/*
 * Queries a vehicle's historical track points between two times. It builds the JSON body, sends it
 * with the AuthSession token, and delivers a GetHistoryTracksBean or the error to a callback on
 * the main thread. getInstance lazily creates one shared object, and the latest subscription is
 * kept in the inherited disposable field so that cancel can dispose it.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackHistoryRequest extends BaseRequest {
    private static TrackHistoryRequest instance = null;
    private ProtocolApi api;

    private TrackHistoryRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static TrackHistoryRequest getInstance() {
        if (instance == null) {
            instance = new TrackHistoryRequest();
        }
        return instance;
    }

    /**
     * vid车辆ID startTime起始时间 endTime结束时间
     * space为0时不发送 limit点数量
     */

    public void queryTrackHistory(long vid, String startTime, String endTime, int space, int limit, YXProtocolCallback<GetHistoryTracksBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // startTime and endTime are sent exactly as the caller formats them; nothing here
            // checks or converts them.
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            // A space of 0 leaves the key out. For example, vid 5, space 0, limit 100 gives
            // {"vid":5,"startTime":…,"endTime":…,"limit":100}, while space 30 adds "space":30.
            // limit is always sent, even when it is 0.
            if (space != 0)
                jsonObject.put("space", space);
            jsonObject.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // A second query overwrites disposable, so cancel stops only the newest track request.
        disposable = api.getHistoryTracks(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackHistorySuccess(this, callback), new TrackHistoryError(this, callback));
    }

    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

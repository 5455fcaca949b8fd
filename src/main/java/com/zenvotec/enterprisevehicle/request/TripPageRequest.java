/*
 * Requests one page of trips for a vehicle: getTripPage builds a JSON body with the session's user
 * id and paging fields, posts it with the session token, and passes the page bean or error to the
 * callback on the main thread. A single lazily created instance holds the service and the latest
 * subscription for cancel.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TripPageRequest extends BaseRequest{
    private ProtocolApi service;

    private static TripPageRequest instance;

    private TripPageRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static TripPageRequest getInstance(){
        if (instance==null){
            instance = new TripPageRequest();
        }
        return instance;
    }


    public void getTripPage(long vid,String start, String end, int pageNum, int pageSize, final YXProtocolCallback<GetPageTripBean> callback){
        JSONObject json = new JSONObject();
        try {
            // The user id comes from AuthSession at call time, not from the caller.
            json.put("uid", AuthSession.getUserId());
            json.put("vid", vid);
            // start is included only on the first page: pageNum 0 with start set sends it, pageNum
            // 2 leaves it out; end, pageNum and pageSize go every time.
            if (start != null && pageNum==0) {
                json.put("start", start);
            }
            json.put("end", end);
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
        }catch (JSONException e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = service.getPageTrip(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripPageSuccessConsumer(this, callback),
                        new TripPageFailureConsumer(this, callback));
    }

    /**
     * Disposes the latest getTripPage subscription if one exists, matching the inherited
     * behaviour.
     */
    @Override
    public void cancel() {
        if (disposable != null)
            disposable.dispose();
    }
}

/*
 * Sends the two break-rule queries. Each method builds a JSON object from its arguments and posts
 * it through ApiService on the io scheduler. The parsed result or error is observed on the Android
 * main thread by handler objects that get this repository and the caller's callback. The latest
 * subscription is kept in the inherited disposable field so that cancel can stop it.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BreakRuleRepository extends BaseRepository {
    private ApiService apiService;
    private static BreakRuleRepository instance;

    private BreakRuleRepository(){
        apiService = RetrofitProvider.getInstance().getApiService();
    }

    public static BreakRuleRepository getInstance(){
        // A lazily created single instance that holds the ApiService taken from RetrofitProvider.
        if(instance == null){
            instance = new BreakRuleRepository();
        }
        return instance;
    }

    public void requestPageBreakRules(String vin, String start, String end, int pageNum, int pageSize, final YXProtocolCallback<GetBreakRulesAckBean> callback) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("vin", vin);
            // start must not be null, because equals is called on it; an empty string leaves the
            // start key out of the body.
            if(!start.equals("")){
                jo.put("start", start);
            }
            jo.put("end", end);
            jo.put("pageNum", pageNum);
            jo.put("pageSize", pageSize);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        // Overwrites disposable, so starting a second request drops the handle to the first one
        // and cancel can stop only the newest.
        disposable = apiService
                .getPageBreakRules(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PageBreakRulesSuccessHandler(this, callback), new PageBreakRulesErrorHandler(this, callback));
    }


    /**
     * Sends only vin and queryMonth, and writes the same disposable field, so it competes with a
     * page request for cancel.
     */
    public void requestMonthBreakRules(String vin, String queryMonth, final YXProtocolCallback<GetBreakRulesAckBean> callback){
        JSONObject jo = new JSONObject();
        try {
            jo.put("vin", vin);
            jo.put("queryMonth", queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        disposable = apiService
                .getMonthBreakRules(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthBreakRulesSuccessHandler(this, callback), new MonthBreakRulesErrorHandler(this, callback));
    }

    @Override
    public void cancel() {
        // Does nothing before the first request, while disposable is still null.
        if(disposable != null){
            disposable.dispose();
        }
    }
}

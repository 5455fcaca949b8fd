/*
 * Sends fault queries for one vehicle, either a paged query over a time range or a query for one
 * month. Both use the shared ProtocolApi service and the session token from AuthSession. Results
 * are delivered to a callback on the main thread through separate handler classes for each query
 * kind. getInstance lazily creates a single object, and both query methods write to the same
 * inherited disposable field, which cancel disposes.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultInquiryRequest extends BaseRequest {
    private static FaultInquiryRequest instance = null;
    private ProtocolApi api;

    private FaultInquiryRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static FaultInquiryRequest getInstance() {
        if (instance == null) {
            instance = new FaultInquiryRequest();
        }
        return instance;
    }


    /**
     * vid车辆ID start起始时间（为空时不发送） end结束时间（必填） pageNum当前页 pageSize每页条数
     */

    public void queryFaultInquiry(long vid, String start, String end, int pageNum, int pageSize, YXProtocolCallback<FaultInquiryAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // An empty start leaves the key out of the body. For example, vid 7 with start "" and
            // end "E", page 1, size 20 yields {"vid":7,"end":"E","pageNum":1,"pageSize":20}. Any
            // other value is sent as given.
            if (!start.equals(""))
                jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The paged query uses getPageFault and the FaultInquiryAckHandler /
        // FaultInquiryErrorHandler pair. Its subscription replaces any one stored earlier.
        disposable = api.getPageFault(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaultInquiryAckHandler(this, callback), new FaultInquiryErrorHandler(this, callback));
    }


    /**
     * vid车辆ID；queryMonth查询月份
     */

    public void queryFaultInquiryByMonth(long vid, String queryMonth, YXProtocolCallback<FaultInquiryAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The month query sends only vid and queryMonth, with no paging, so the server decides
            // how many faults come back.
            jsonObject.put("vid", vid);
            jsonObject.put("queryMonth", queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // getMonthFault shares the disposable field with the paged query. Starting one query after
        // the other means cancel only reaches the later one.
        disposable = api.getMonthFault(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaultInquiryResultHandler(this, callback), new FaultInquiryFailureHandler(this, callback));
    }



    @Override
    public void cancel() {
        // Nothing happens if no query has been started yet; disposing an already finished
        // subscription is allowed by RxJava.
        if (disposable != null) {
            disposable.dispose();
        }
    }


}

/*
 * Fetches a vehicle's trips for one date and hands the GetTripBean or the error to a callback. The
 * shared instance builds a JSON body from AuthSession's user id, the date string and vid. It posts
 * the body to getTrip with the session token, and the result arrives on the main thread through
 * TripListSuccessConsumer or TripListErrorConsumer. cancel() disposes the subscription stored by
 * the latest queryTrips call.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取行程请求
 */
public class TripListRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static TripListRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private TripListRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static TripListRequest getInstance() {
        // The instance is built on the first call and reused after that.
        if (instance == null) {
            instance = new TripListRequest();
        }
        return instance;
    }

    /**
     * 请求行程列表
     *
     * @param date     请求日期
     * @param vid      车辆ID
     * @param callback 回调接口
     */
    public void queryTrips(String date, long vid, final YXProtocolCallback<GetTripBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // uid is not a parameter. It is read from AuthSession when the method runs, so it
            // reflects whatever that session reports at call time.
            jsonObject.put("uid", AuthSession.getUserId());
            jsonObject.put("date", date);//请求日期
            jsonObject.put("vid", vid);//车辆ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8"); //数据类型
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString()); //创建请求体

        disposable = api.getTrip(AuthSession.getToken(), requestBody) //发送网络请求
                .subscribeOn(Schedulers.io())   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程中执行
                .subscribe(new TripListSuccessConsumer(this, callback),
                        new TripListErrorConsumer(this, callback));
    }

    @Override
    public void cancel() {
        // This overrides BaseRequest's cancel. Each queryTrips call overwrites the field, so only
        // the most recent call is stopped; null means no call has been made yet.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}

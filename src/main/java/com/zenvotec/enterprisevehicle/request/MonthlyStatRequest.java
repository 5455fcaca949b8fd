/*
 * Asks the getMonthBadDrivingBehavior endpoint for a vehicle's data for one month and reports the
 * BaseAckBean or the error to a callback. One shared instance posts vid and queryMonth as JSON
 * with the session token on an IO thread. MonthlyStatSuccessConsumer or MonthlyStatErrorConsumer
 * then runs on the Android main thread.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求月度统计数据
 */
public class MonthlyStatRequest extends BaseRequest {
    /**
     * 单例实例对象
     */
    private static MonthlyStatRequest instance;

    /**
     * 平台交互API
     */
    private ProtocolApi api;

    private MonthlyStatRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    /**
     * 获取单例实例对象
     *
     * @return 单例实例对象
     */
    public static MonthlyStatRequest getInstance() {
        // The instance is built on the first call and reused after that.
        if (instance == null) {
            instance = new MonthlyStatRequest();
        }
        return instance;
    }

    /**
     * 请求月度统计数据
     *
     * @param vid        车辆ID
     * @param queryMonth 查询月份
     * @param callback   回调接口
     */
    public void queryMonthlyStat(long vid, String queryMonth, final YXProtocolCallback<BaseAckBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            // queryMonth is passed through unchanged. With Android's JSONObject, a null value
            // removes the key, so the body then carries only vid.
            jsonObject.put("queryMonth", queryMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        // The inherited disposable now points at this call's subscription.
        disposable = api.getMonthBadDrivingBehavior(AuthSession.getToken(), requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthlyStatSuccessConsumer(this, callback),
                        new MonthlyStatErrorConsumer(this, callback));
    }
}

/*
 * Sends the city-information query. It builds a JSON body with the city, date range and paging,
 * then posts it through ApiService on the io scheduler. On the Android main thread, a result goes
 * to CityInfoConsumer and an error to CityInfoErrorHandler. Cancellation relies on the inherited
 * cancel and the stored disposable.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CityInfoRepository extends BaseRepository {
    private ApiService apiService;
    private static CityInfoRepository instance;

    private CityInfoRepository() {
        apiService = RetrofitProvider.getInstance().getApiService();
    }

    public static CityInfoRepository getInstance(){
        if (instance == null) {
            instance = new CityInfoRepository();
        }
        return instance;
    }

    public void requestInformationByCity(String city, String start, String end, int pageNum, int pageSize, final YXProtocolCallback<GetInformationByCityAckBean> callback) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("city", city);
            // Unlike the page break-rule request, start is always put, even when empty; a null
            // value removes the key, following JSONObject.put.
            jo.put("start", start);
            jo.put("end", end);
            jo.put("pageNum", pageNum);
            jo.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jo.toString());
        // Stores the subscription in disposable, replacing any earlier one.
        disposable = apiService
                .getInformationByCity(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityInfoConsumer(this, callback), new CityInfoErrorHandler(this, callback));
    }
}

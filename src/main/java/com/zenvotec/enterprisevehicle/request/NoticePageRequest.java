/*
 * Requests one page of pushed notices for a user and vehicle: getNoticePage builds a JSON body
 * with paging fields, posts it with the session token, and hands the page bean or error to the
 * callback on the main thread. The shared instance keeps the latest subscription in disposable for
 * cancel.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticePageRequest extends BaseRequest {
    private ProtocolApi service;
    private static NoticePageRequest instance;

    private NoticePageRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static NoticePageRequest getInstance(){
        if (instance==null){
            instance = new NoticePageRequest();
        }
        return instance;
    }


    public void getNoticePage(long uid, long vid,String start, String end, int pageNum, int pageSize,
                               final YXProtocolCallback<GetPageNoticeBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            json.put("vid", vid);
            // start is sent only for the first page: pageNum 0 with a non-null start includes it,
            // but pageNum 1 omits it even if given; end, pageNum and pageSize are always sent.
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
        disposable = service.getPushedPageNotices(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoticePageSuccessConsumer(this, callback),
                        new NoticePageFailureConsumer(this, callback));
    }
}

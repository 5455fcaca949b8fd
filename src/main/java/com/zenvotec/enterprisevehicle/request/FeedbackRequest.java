/*
 * Submits user feedback: submitFeedback puts the user id, vehicle type code, question type,
 * contact name, contact way and message into a JSON body, posts it with the session token, and
 * reports the acknowledgement or error to the callback on the main thread. One shared instance
 * serves all calls and keeps the latest subscription for cancel.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @描述: 反馈信息接口
 */
public class FeedbackRequest extends BaseRequest{
    private final ProtocolApi service;
    private static FeedbackRequest instance =null;

    private FeedbackRequest(){
        service = RetrofitClient.getInstance().getApiService();
    }

    public static FeedbackRequest getInstance(){
        if (instance==null){
            instance = new FeedbackRequest();
        }
        return instance;
    }

    /**
     * @questionType 问题类型
     * @username		联系人姓名
     * @linkway	联系人的联系方式
     * @msg    问题描述&留言
     */
    public void submitFeedback(long uid,String VehTypeCode,int questionType,String username
            ,String linkway,String msg, final YXProtocolCallback<BaseAckBean> callback){
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
            // The parameter VehTypeCode is sent under the lower-case key vehTypeCode.
            json.put("vehTypeCode", VehTypeCode);
            json.put("questionType", questionType);
            json.put("username", username);
            json.put("linkway", linkway);
            json.put("msg", msg);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json.toString());
        disposable = service.onlineFeedback(AuthSession.getToken(),body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigAckConsumer(this, callback),new
                        ConfigErrorConsumer(this,callback));
    }

    /**
     * Delegates to the inherited cancel, disposing the latest subscription if one exists.
     */
    @Override
    public void cancel() {
        super.cancel();
    }
}

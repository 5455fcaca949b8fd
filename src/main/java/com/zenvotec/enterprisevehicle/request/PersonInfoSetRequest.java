/*
 * Changes one profile field per call. Each public setter names the JSON key and chooses a pair of
 * consumers, and then funnels into setPersonInfo. setPersonInfo builds {"uid":…, key: value},
 * posts it with the session token and subscribes the chosen consumers on the main thread. Calls
 * share the singleton's ProtocolApi, and each call stores its subscription in the inherited
 * disposable field.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.util.AuthSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更改用户信息请求. Each call sends uid and the one field it changes, under the names of
 * GetPersonInfoAckBean.
 */
public class PersonInfoSetRequest extends BaseRequest {
    private static PersonInfoSetRequest instance = null;
    private ProtocolApi api;

    private PersonInfoSetRequest() {
        api = RetrofitClient.getInstance().getApiService();
    }

    public static PersonInfoSetRequest getInstance() {
        if (instance == null) {
            instance = new PersonInfoSetRequest();
        }
        return instance;
    }

    public void setNickName(long uid, String nickName, YXProtocolCallback<BaseAckBean> callback) {
        // nickName and name use the AckSuccessConsumer and AckFailureConsumer pair.
        setPersonInfo(uid, "nickName", nickName, new AckSuccessConsumer(this, callback), new AckFailureConsumer(this, callback));
    }

    public void setName(long uid, String name, YXProtocolCallback<BaseAckBean> callback) {
        setPersonInfo(uid, "name", name, new AckSuccessConsumer(this, callback), new AckFailureConsumer(this, callback));
    }

    public void setSex(long uid, int sex, YXProtocolCallback<BaseAckBean> callback) {
        // sex and birthday use the other pair, AckReplySuccessConsumer and
        // AckReplyFailureConsumer; sex goes out as a JSON number, not a string.
        setPersonInfo(uid, "sex", sex, new AckReplySuccessConsumer(this, callback), new AckReplyFailureConsumer(this, callback));
    }

    public void setBirthday(long uid, String birthday, YXProtocolCallback<BaseAckBean> callback) {
        setPersonInfo(uid, "birthday", birthday, new AckReplySuccessConsumer(this, callback), new AckReplyFailureConsumer(this, callback));
    }

    /**
     * value is an Object so both ints and strings fit. For example, setSex(7, 1, cb) posts
     * {"uid":7,"sex":1}.
     */
    private void setPersonInfo(long uid, String key, Object value, Consumer<BaseAckBean> onAck, Consumer<Throwable> onError) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            // A null value puts no key, so the body carries only uid.
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        disposable = api.setPersonInfo(AuthSession.getToken(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onAck, onError);
    }
}

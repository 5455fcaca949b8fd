/*
 * Success handler for the tag submission. It forwards the ack to the callback, then syncs the
 * is_info_open_yes push tag with the submitted list: the tag is added when any entry has type 601
 * and removed otherwise.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

class SubscriptionTagSuccessConsumer implements Consumer<BaseAckBean> {
    final SubscriptionTagRequest request;
    final YXProtocolCallback callback;
    final JSONArray subscriptions;

    SubscriptionTagSuccessConsumer(SubscriptionTagRequest request, YXProtocolCallback callback, JSONArray subscriptions) {
        this.request = request;
        this.callback = callback;
        this.subscriptions = subscriptions;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        // The tag update sits inside this check, so a null callback means no tag change. The
        // response's rc is never consulted.
        if (callback != null) {
            callback.onResponse(baseAckBean);
            boolean infoSubscribed = false;
            for (int i = 0; i < subscriptions.length(); i++) {
                JSONObject subscription = subscriptions.getJSONObject(i);
                // optInt gives 0 for a missing or non-numeric type, so such entries never match.
                // Example: [{"type":101},{"type":601}] sets the flag at index 1, while an empty
                // array leaves it false and the tag is deleted.
                int type = subscription.optInt("type");
                if (type == 601) {
                    infoSubscribed = true;
                    break;
                }
            }
            // 根据是否订阅了 601 类型来增删推送标签
            if (!infoSubscribed) {
                PushUtils.deleteJpushTag("is_info_open_yes");
            } else {
                PushUtils.addJpushTag("is_info_open_yes");
            }
        }
    }
}

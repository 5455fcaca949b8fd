/*
 * Success handler for LevelInfosRequester. It hands the GetLevelInfosAckBean to the callback when
 * present, then calls PushUtils.stopPush if the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;

import io.reactivex.functions.Consumer;

class LevelInfosSuccessConsumer implements Consumer<GetLevelInfosAckBean>{
    final LevelInfosRequester owner;
    final YXProtocolCallback callback;

    LevelInfosSuccessConsumer(LevelInfosRequester owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetLevelInfosAckBean getLevelInfosAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getLevelInfosAckBean);
        }
        // This is checked after onResponse, so the caller already has the bean when push stops.
        // For example, rc 0 only notifies, while rc -1 also stops push.
        if (getLevelInfosAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

/*
 * Success handler for the battery detail call. It forwards the ack bean to the callback, then
 * stops push through PushUtils when the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;

import io.reactivex.functions.Consumer;

class BatteryDetailSuccessConsumer implements Consumer<GetBattDetailAckBean> {
    final BatteryDetailRequest request;
    final YXProtocolCallback callback;

    BatteryDetailSuccessConsumer(BatteryDetailRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetBattDetailAckBean getBattDetailAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getBattDetailAckBean);
        }
        // This check runs after the callback and does not depend on it. An rc of -1 stops push
        // even when the caller passed no callback.
        if (getBattDetailAckBean.getRc() == -1) {
            //停止推送
            PushUtils.stopPush();
        }
    }
}

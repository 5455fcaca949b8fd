/*
 * Success handler for the vehicle name update. It forwards the ack to the callback, then stops
 * push through PushUtils when rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class VehicleNameSuccessConsumer implements Consumer<BaseAckBean> {
    final VehicleNameRequest request;
    final YXProtocolCallback callback;

    VehicleNameSuccessConsumer(VehicleNameRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // This is evaluated even without a callback, so rc -1 stops push regardless of whether
        // anyone listens.
        if (baseAckBean.getRc() == -1) {
            //停止推送
            PushUtils.stopPush();
        }
    }
}

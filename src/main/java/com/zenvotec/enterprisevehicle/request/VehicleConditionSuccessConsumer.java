/*
 * Success handler for vehicle condition requests. It passes the GetVehConditionAckBean to the
 * callback, if present, then calls PushUtils.stopPush when the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

import io.reactivex.functions.Consumer;

class VehicleConditionSuccessConsumer implements Consumer<GetVehConditionAckBean> {
    final VehConditionRequester request;
    final YXProtocolCallback callback;

    VehicleConditionSuccessConsumer(VehConditionRequester request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetVehConditionAckBean getVehConditionAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getVehConditionAckBean);
        }
        // This sits outside the callback check, so rc -1 stops push even when the caller supplied
        // no callback.
        if (getVehConditionAckBean.getRc() == -1) {
            //停止推送
            PushUtils.stopPush();
        }
    }
}

/*
 * Success handler for battery mileage responses. It passes the GetBattMileAckBean to the callback,
 * if there is one, then calls PushUtils.stopPush when the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetBattMileAckBean;

import io.reactivex.functions.Consumer;

class BatteryMileageSuccessConsumer implements Consumer<GetBattMileAckBean> {
    final BattMileRequester request;
    final YXProtocolCallback callback;

    BatteryMileageSuccessConsumer(BattMileRequester request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetBattMileAckBean getBattMileAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getBattMileAckBean);
        }
        // This test sits outside the callback check, so a response with rc -1 stops push even when
        // the callback is null.
        if (getBattMileAckBean.getRc() == -1) {
            //停止推送
            PushUtils.stopPush();
        }
    }
}

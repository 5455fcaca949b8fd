/*
 * Success handler paired with an AddVehicleRequest. It gives each acknowledgement to the callback
 * if one is set, then calls PushUtils.stopPush when the bean's rc is -1.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

import io.reactivex.functions.Consumer;

class PushStopAckConsumer implements Consumer<BaseAckBean>{
    final AddVehicleRequest owner;
    final YXProtocolCallback callback;

    PushStopAckConsumer(AddVehicleRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(BaseAckBean baseAckBean) throws Exception {
        if (callback != null) {
            callback.onResponse(baseAckBean);
        }
        // The callback runs first. For example, rc 0 ends after notification, while rc -1 also
        // stops push.
        if (baseAckBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

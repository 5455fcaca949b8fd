/*
 * Delivers a home-address result to the caller's callback, then stops push delivery through
 * PushUtils when the result's rc is -1. The rc check runs whether or not a callback was given, so
 * push is stopped even for callers that ignore the result.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.push.PushUtils;
import com.zenvotec.enterprisevehicle.responsebean.GetHomeAddressBean;

import io.reactivex.functions.Consumer;

class HomeAddressSuccess implements Consumer<GetHomeAddressBean> {
    final HomeAddressRequest request;
    final YXProtocolCallback callback;

    HomeAddressSuccess(HomeAddressRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(GetHomeAddressBean getHomeAddressBean) throws Exception {
        if (callback != null) {
            callback.onResponse(getHomeAddressBean);
        }
        // The callback is notified before push is stopped. Any other rc, such as 0, leaves push
        // running.
        if (getHomeAddressBean.getRc() == -1) {
            PushUtils.stopPush();
        }
    }
}

/*
 * Success handler for the subscription query. It forwards the SubscripNotificationBean to the
 * callback when one is set. Unlike the success handlers here that stop push, it never looks at the
 * response's rc.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

import io.reactivex.functions.Consumer;

class SubscripNotificationConsumer implements Consumer<SubscripNotificationBean> {
    final SubscriptionManager request;
    final YXProtocolCallback callback;

    SubscripNotificationConsumer(SubscriptionManager request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(SubscripNotificationBean subscripNotificationBean) throws Exception {
        // A null callback means the response is discarded.
        if (callback != null) {
            callback.onResponse(subscripNotificationBean);
        }
    }
}

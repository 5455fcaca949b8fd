/*
 * Success consumer for the BreakRuleRepository subscription that uses it. Every emitted
 * GetBreakRulesAckBean goes straight to onResponse, whatever its rc or the size of its dataLst.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

import io.reactivex.functions.Consumer;

/**
 * Forwards the reply to the callback; rc is left to the callback.
 */
class PageBreakRulesSuccessHandler implements Consumer<GetBreakRulesAckBean> {
    final BreakRuleRepository owner;
    /**
     * May be null. accept then discards the reply silently.
     */
    final YXProtocolCallback callback;

    PageBreakRulesSuccessHandler(BreakRuleRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(GetBreakRulesAckBean ackBean) throws Exception {
        if (callback != null) {
            callback.onResponse(ackBean);
        }
    }
}

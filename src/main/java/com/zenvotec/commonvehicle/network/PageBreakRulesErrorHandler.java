/*
 * Error consumer for the BreakRuleRepository subscription that uses it. accept relays the
 * terminating Throwable unchanged to onFailure, on whichever thread the subscription observes on.
 */
package com.zenvotec.commonvehicle.network;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed BreakRuleRepository call to onFailure. With a null callback the error is dropped.
 */
class PageBreakRulesErrorHandler implements Consumer<Throwable> {
    final BreakRuleRepository owner;
    /**
     * Raw type, so a callback of any reply type fits here.
     */
    final YXProtocolCallback callback;

    PageBreakRulesErrorHandler(BreakRuleRepository owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Passes the error of a PersonInfoSetRequest reply subscription straight to the callback's
 * onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckReplyFailureConsumer implements Consumer<Throwable> {
    final PersonInfoSetRequest owner;
    final YXProtocolCallback callback;

    AckReplyFailureConsumer(PersonInfoSetRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the caller chose to ignore failures, so the throwable is simply
        // discarded.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

/*
 * Error handler for an RxJava subscription paired with an AlarmAreaRequest. It passes any
 * Throwable the stream signals to the callback's onFailure, and it drops the error when no
 * callback was given.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class ChangeErrorConsumer implements Consumer<Throwable>{
    final AlarmAreaRequest owner;
    final YXProtocolCallback callback;

    ChangeErrorConsumer(AlarmAreaRequest owner, YXProtocolCallback callback) {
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

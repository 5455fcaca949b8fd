/*
 * Error handler for LastPosRequester's subscription. It runs on the main thread and forwards any
 * Throwable the stream signals to the callback's onFailure, or drops it when the callback is null.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LastPosErrorConsumer implements Consumer<Throwable>{
    final LastPosRequester owner;
    final YXProtocolCallback callback;

    LastPosErrorConsumer(LastPosRequester owner, YXProtocolCallback callback) {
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

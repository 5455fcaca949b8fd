/*
 * Error handler for LevelInfosRequester. On the main thread it hands any Throwable from the
 * stream, or one thrown by the success consumer, to onFailure, and it drops the error without a
 * callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LevelInfosErrorConsumer implements Consumer<Throwable>{
    final LevelInfosRequester owner;
    final YXProtocolCallback callback;

    LevelInfosErrorConsumer(LevelInfosRequester owner, YXProtocolCallback callback) {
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

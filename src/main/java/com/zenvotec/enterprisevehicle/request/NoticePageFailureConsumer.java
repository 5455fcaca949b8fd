/*
 * Forwards the error of a NoticePageRequest subscription to the callback's onFailure so the caller
 * can react to a failed page load.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class NoticePageFailureConsumer implements Consumer<Throwable> {
    final NoticePageRequest owner;
    final YXProtocolCallback callback;

    NoticePageFailureConsumer(NoticePageRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback leaves the error unreported.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

/*
 * Forwards the error of a PersonInfoRequest subscription to the callback's onFailure so the caller
 * learns the fetch failed.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class PersonInfoFailureConsumer implements Consumer<Throwable> {
    final PersonInfoRequest owner;
    final YXProtocolCallback callback;

    PersonInfoFailureConsumer(PersonInfoRequest owner, YXProtocolCallback callback){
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

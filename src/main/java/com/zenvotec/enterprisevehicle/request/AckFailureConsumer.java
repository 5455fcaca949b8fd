/*
 * Receives the error from a subscription made for a PersonInfoSetRequest and hands it to the
 * callback's onFailure.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class AckFailureConsumer implements Consumer<Throwable> {
    final PersonInfoSetRequest owner;
    final YXProtocolCallback callback;

    AckFailureConsumer(PersonInfoSetRequest owner, YXProtocolCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With a null callback the error stops here and nothing is rethrown.
        if (callback != null) {
            callback.onFailure(throwable);
        }

    }
}

/*
 * Forwards an AppHolder error to onFailure and then clears the owner's requesting flag.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed AppHolder call to onFailure. With a null callback the error is dropped.
 */
class StateErrorConsumer implements Consumer<Throwable> {
    final AppHolder owner;
    final YXProtocolCallback callback;

    StateErrorConsumer(AppHolder owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
        // Runs even with a null callback, so the flag is reset either way; an exception thrown
        // from onFailure skips this step.
        owner.setRequesting(false);
    }
}

/*
 * An RxJava error consumer that passes a Throwable from an AddVehicleRequest subscription to the
 * caller's callback.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a failed AddVehicleRequest call to onFailure. With a null callback the error is dropped.
 */
class AddVehicleFailureConsumer implements Consumer<Throwable> {
    /**
     * Set once by the constructor; accept does not read it.
     */
    final AddVehicleRequest owner;
    /**
     * Raw type: any YXProtocolCallback is accepted, whatever its bean type.
     */
    final YXProtocolCallback callback;

    AddVehicleFailureConsumer(AddVehicleRequest owner, YXProtocolCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback means the error goes nowhere; no exception is raised.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Error handler for the monthly query. It forwards the throwable to the callback's onFailure when
 * a callback was supplied.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class MonthlyStatErrorConsumer implements Consumer<Throwable> {
    final MonthlyStatRequest request;
    final YXProtocolCallback callback;

    MonthlyStatErrorConsumer(MonthlyStatRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null callback drops the failure.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

/*
 * Passes a failed logout call to the caller's callback as onFailure. A null callback makes the
 * failure silent.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LogoutError implements Consumer<Throwable> {
    final LogoutRequest request;
    final YXProtocolCallback callback;

    LogoutError(LogoutRequest request, YXProtocolCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}

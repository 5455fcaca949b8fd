/*
 * Error consumer tied to a LoginRequest owner: it forwards a failed login's throwable to
 * onFailure. Because no session state is changed here, AuthSession keeps whatever it held before.
 */
package com.zenvotec.enterprisevehicle.request;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;

import io.reactivex.functions.Consumer;

class LoginErrorHandler implements Consumer<Throwable> {

    final LoginRequest owner;
    final YXProtocolCallback callback;

    LoginErrorHandler(LoginRequest owner, YXProtocolCallback callback) {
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

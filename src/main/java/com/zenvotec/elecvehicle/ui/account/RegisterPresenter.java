/*
 * Presenter for sign-up. sendSms requests a verification code for the given scene, and register
 * submits mobile, password and that code. Each reply goes to its own callback, which reads the
 * package-visible view.
 */
package com.zenvotec.elecvehicle.ui.account;

import com.zenvotec.elecvehicle.ui.login.ResponseView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class RegisterPresenter extends BasePresenter {
    ResponseView view;

    public RegisterPresenter(ResponseView view) {
        this.view = view;
    }

    public void sendSms(String mobile, byte scene) {
        YXProtocolAPI.sendSms(mobile, scene, new RegisterSmsCallback(this));
    }

    public void register(String mobile, String password, String authCode) {
        YXProtocolAPI.userReg(mobile, password, authCode, "REGISTER_KEY_PLACEHOLDER", new RegisterCallback(this));
    }

    @Override
    public void onDestroy() {

    }

    /**
     * No request is cancelled on stop or destroy.
     */
    @Override
    public void stop() {

    }
}

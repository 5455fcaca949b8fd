/*
 * Presenter for the forgotten-password flow. sendSms requests a verification code, with the reply
 * in SendSmsCallback, and resetPassword submits mobile, new password and that code, with the reply
 * in ResetPasswordCallback. Both callbacks reach the screen through the package-visible view, and
 * stop and onDestroy do nothing.
 */
package com.zenvotec.elecvehicle.ui.account;

import com.zenvotec.elecvehicle.ui.login.AckView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class ResetPasswordPresenter extends BasePresenter {
    AckView view;

    public ResetPasswordPresenter(AckView view) {
        this.view = view;
    }

    public void resetPassword(String mobile, String password, String code) {
        YXProtocolAPI.resetPassWord(mobile, password, code, new ResetPasswordCallback(this));
    }

    public void sendSms(String mobile, byte scene) {
        YXProtocolAPI.sendSms(mobile, scene, new SendSmsCallback(this));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void stop() {

    }
}

package com.zenvotec.elecvehicle.ui.login;

import com.zenvotec.enterprisevehicle.responsebean.LoginAckBean;
import com.yx.framework.common.BaseView;

/**
 * Login result callbacks: onLoginAck receives the reply; onLoginDone follows once the vehicle list
 * has been asked for, whatever its outcome, and carries no payload.
 */
public interface LoginView extends BaseView{
    void onLoginAck(LoginAckBean loginBean);
    void onLoginDone();
}

/*
 * Receives the reply to a login-password change from ChangePasswordPresenter, which has already
 * stored the new password when rc is 0.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface ChangePasswordView extends BaseView {
    void onChangePasswordResult(BaseAckBean bean);
}

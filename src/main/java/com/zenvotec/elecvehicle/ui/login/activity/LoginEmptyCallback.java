/*
 * Cancel listener for a login-screen ConfirmDialog. Its onCancel has no body, so cancelling
 * triggers nothing in LoginActivity.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import com.yx.framework.views.ConfirmDialog;

class LoginEmptyCallback implements ConfirmDialog.CancelListener{
    final LoginActivity activity;
    LoginEmptyCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }
}

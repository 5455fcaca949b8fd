/*
 * Click handler that closes the forget-password screen: any click finishes the ForgetPwdActivity
 * given to its constructor, which removes it from the back stack.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class ForgetPwdBackClickListener extends ViewClickHandler {
    final ForgetPwdActivity activity;
    ForgetPwdBackClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

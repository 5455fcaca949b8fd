/*
 * Click handler that closes the registration screen: any click finishes the RegisterActivity given
 * to its constructor.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class RegisterBackClickListener extends ViewClickHandler {
    final RegisterActivity activity;
    RegisterBackClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Debounced click handler for the login screen's forget-password control. Each accepted click
 * calls LoginActivity.fogetpwdClicked(), and taps that arrive too soon after the previous one are
 * dropped by the base class.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginForgetPwdClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginForgetPwdClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.fogetpwdClicked();
    }
}

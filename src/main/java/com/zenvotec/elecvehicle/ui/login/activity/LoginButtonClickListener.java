/*
 * Debounced click handler, built with the login view binding, that passes each accepted click to
 * LoginActivity.loginClicked(). The base class drops a click that follows too soon after another,
 * so rapid taps start one login.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.loginClicked();
    }
}

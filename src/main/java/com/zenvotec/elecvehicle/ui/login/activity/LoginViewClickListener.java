/*
 * Debounced click handler that calls LoginActivity.onViewClicked() with no arguments for each
 * accepted click. The view binding is held alongside the activity, and rapid repeat taps are
 * dropped.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginViewClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}

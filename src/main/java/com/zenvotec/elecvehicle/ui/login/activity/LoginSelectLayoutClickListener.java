/*
 * Debounced click handler that routes each accepted click on the login screen's select layout to
 * LoginActivity.onSelectLayoutClicked(). The clicked view is not forwarded, and rapid repeat taps
 * are dropped by the base class.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginSelectLayoutClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginSelectLayoutClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSelectLayoutClicked();
    }
}

/*
 * Debounced click handler that sends each accepted click on the login screen's privacy-policy
 * control to LoginActivity.privacyPolicyClicked(). The clicked view is not passed on, and repeated
 * taps in quick succession are dropped.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPrivacyPolicyClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginPrivacyPolicyClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.privacyPolicyClicked();
    }
}

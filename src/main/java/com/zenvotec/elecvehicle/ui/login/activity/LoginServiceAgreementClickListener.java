/*
 * Debounced click handler for the login screen's service-agreement control. Unlike the other login
 * listeners, it passes the clicked view to LoginActivity.serviceAgreementClicked(View), and rapid
 * repeat taps are dropped.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginServiceAgreementClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;
    LoginServiceAgreementClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.serviceAgreementClicked(v);
    }
}

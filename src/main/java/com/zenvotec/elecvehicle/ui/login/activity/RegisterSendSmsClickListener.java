/*
 * Debounced click handler for the registration send-SMS button. It passes the clicked view to
 * RegisterActivity.onViewClicked(View), which must use that view to tell this button apart from
 * submit.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSendSmsClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;
    RegisterSendSmsClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

/*
 * Click listener that keeps the view binding and the activity it was built with. Each click that
 * passes the debounce reaches doClick, which hands the clicked view to the activity.
 */
package com.zenvotec.elecvehicle.ui.login.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler that forwards to the shared onViewClicked(View). The activity uses the view to
 * identify the button.
 */
class ForgetPwdSmsClickListener extends DebouncingOnClickListener {
    final ForgetPwdActivity_ViewBinding binding;
    final ForgetPwdActivity activity;
    /**
     * Both references are stored as given, and neither is checked for null.
     */
    ForgetPwdSmsClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

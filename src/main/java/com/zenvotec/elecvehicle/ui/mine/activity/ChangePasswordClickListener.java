/*
 * Debounced ButterKnife click handler for the password change screen. An accepted click calls the
 * activity's parameterless onViewClicked, so the clicked view is not passed on.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
    
    final ChangePasswordActivity activity;
    
    final ChangePasswordActivity_ViewBinding binding;
    
    ChangePasswordClickListener(ChangePasswordActivity_ViewBinding binding, ChangePasswordActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked();
    }
}

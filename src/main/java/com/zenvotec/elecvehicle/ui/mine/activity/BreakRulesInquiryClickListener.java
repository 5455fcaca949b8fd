/*
 * Debounced ButterKnife click handler for the violation inquiry screen that forwards each accepted
 * click to the activity's no-argument onViewClicked, so which view was tapped is not passed on.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakRulesInquiryClickListener extends DebouncingOnClickListener {
    
    final BreakRulesInquiryActivity activity;
    
    final BreakRulesInquiryActivity_ViewBinding binding;
    
    BreakRulesInquiryClickListener(BreakRulesInquiryActivity_ViewBinding binding, BreakRulesInquiryActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked();
    }
}

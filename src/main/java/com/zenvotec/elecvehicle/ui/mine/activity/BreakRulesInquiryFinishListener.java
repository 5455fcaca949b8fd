/*
 * Click handler that closes the violation inquiry screen by calling finish on the activity it was
 * built with.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BreakRulesInquiryFinishListener extends ViewClickHandler {
    
    final BreakRulesInquiryActivity activity;
    
    BreakRulesInquiryFinishListener(BreakRulesInquiryActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onViewClick(View view) {
        
        activity.finish();
    }
}

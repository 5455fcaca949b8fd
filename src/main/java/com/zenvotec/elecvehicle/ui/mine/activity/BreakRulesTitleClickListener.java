/*
 * Handles taps on the month title of the violation screen by preparing the month picker and
 * showing it. It reaches the activity through the toggle listener that created it.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ViewClickHandler;

class BreakRulesTitleClickListener extends ViewClickHandler {
    
    final BreakRulesInquiryTitleToggleListener owner;
    
    BreakRulesTitleClickListener(BreakRulesInquiryTitleToggleListener owner) {
        
        this.owner = owner;
    }
    
    @Override
    public void onViewClick(View view) {
        
        // ignore repeated clicks on the title
        if (ClickUtils.isFastClick(R.id.commontitle_textview)) {
            
            return;
        }
        // showMonthPicker runs first, then datePicker is shown through the support fragment
        // manager under the tag "all".
        owner.activity.showMonthPicker();
        owner.activity.datePicker.show(owner.activity.getSupportFragmentManager(), "all");
    }
}

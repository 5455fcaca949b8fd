/*
 * Switches the violation inquiry screen between a per-month view with a tappable title and a
 * full-query view whose title is fixed. It rewrites the activity's shared fields, title bar and
 * refresh layout before the query runs; all state lives on the activity, and this listener holds
 * only a reference to it.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ViewClickHandler;

import app.util.TimeUtils;

/**
 * Each click flips useFullQuery and switches the violation list between month mode and full-query
 * mode. Both branches end by re-querying with startTime and currentDate.
 */
class BreakRulesInquiryTitleToggleListener extends ViewClickHandler {
    
    final BreakRulesInquiryActivity activity;
    
    BreakRulesInquiryTitleToggleListener(BreakRulesInquiryActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void onViewClick(View view) {
        
        if (activity.useFullQuery) {
            
            // Leaving full-query mode: the title row becomes tappable again and shows the down
            // arrow for the month picker.
            activity.lineTitle.setClickable(true);
            activity.mTitleDownArrow.setVisibility(View.VISIBLE);
            activity.useFullQuery = false;
            activity.mRefreshLayout.h(false);
            activity.mRefreshLayout.s(false);
            
            // The title takes the first seven characters of TimeUtils.getCurrentDate(), while
            // selectedTime is computed separately from activity.month through toMonthTime.
            activity.mTitle.setText(TimeUtils.getCurrentDate().substring(0, 7));
            activity.selectedTime = TimeUtils.toMonthTime(activity.month);
            
            activity.mButtonRight.setBackgroundResource(R.drawable.icon_list_page);
            // A fresh BreakRulesTitleClickListener is attached each time month mode is entered; it
            // reaches the activity through this listener's activity field.
            activity.lineTitle.setOnClickListener(new BreakRulesTitleClickListener(this));
            
            activity.queryBreakRules(activity.startTime, activity.currentDate);
            
        } else {
            
            activity.lineTitle.setClickable(false);
            activity.mTitleDownArrow.setVisibility(View.GONE);
            activity.mRefreshLayout.h(true);
            activity.mRefreshLayout.s(true);
            // Entering full-query mode resets paging: prepend is turned off, pageIndex goes back
            // to 0 and currentDate is set to now.
            activity.prepend = false;
            activity.pageIndex = 0;
            activity.currentDate = TimeUtils.getCurrentDate();
            activity.useFullQuery = true;
            activity.mTitle.setText("违章查询");
            activity.mButtonRight.setBackgroundResource(R.drawable.icon_date_month);
            
            // The title text and the row are both made non-clickable, and the right button's text
            // is cleared so only its background icon shows.
            activity.mTitle.setClickable(false);
            activity.mButtonRight.setText("");
            
            // Jump the list back to the top before the new query runs.
            activity.mListView.setSelection(0);
            activity.queryBreakRules(activity.startTime, activity.currentDate);
        }
    }
}

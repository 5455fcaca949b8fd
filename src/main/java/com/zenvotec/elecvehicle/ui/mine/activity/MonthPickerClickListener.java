/*
 * Opens the month picker when the fault inquiry title line is tapped, reaching the activity
 * through the toggle listener that installed it.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.ClickUtils;

import com.zenvotec.elecvehicle.R;

class MonthPickerClickListener implements View.OnClickListener {
    final FaultInquiryModeToggleListener toggle;
    
    MonthPickerClickListener(FaultInquiryModeToggleListener toggle) {
        this.toggle = toggle;
    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps, tracked under the common title id, are ignored.
        if (ClickUtils.isFastClick(R.id.commontitle_textview)) {
            return;
        }
        toggle.activity.showMonthPicker();
        toggle.activity.monthPicker.show(toggle.activity.getSupportFragmentManager(), "all");
    }
}

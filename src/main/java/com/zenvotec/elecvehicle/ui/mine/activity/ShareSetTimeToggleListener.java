/*
 * Writes straight into fields of the VehicleShareActivity it was given, so that activity must keep
 * mTvSetTiem and longTerm at package access.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The set-time radio: checked, it shows the date to pick and ends the long-term share.
 */
class ShareSetTimeToggleListener implements CompoundButton.OnCheckedChangeListener {

    final VehicleShareActivity outerActivity;

    ShareSetTimeToggleListener(VehicleShareActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // An uncheck changes nothing here: the label stays visible and longTerm stays false until
        // other code changes them.
        if (isChecked) {
            outerActivity.mTvSetTiem.setVisibility(View.VISIBLE);
            outerActivity.longTerm = false;
        }
    }
}

/*
 * Checked-change listener for VehicleShareActivity. Checking hides mTvSetTiem and sets longTerm
 * true, while unchecking does nothing here, so neither the view nor the flag is restored.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;

class ShareTimeToggleListener implements CompoundButton.OnCheckedChangeListener{

    final VehicleShareActivity outerActivity;
    ShareTimeToggleListener(VehicleShareActivity activity){
        outerActivity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            outerActivity.mTvSetTiem.setVisibility(View.GONE);
            outerActivity.longTerm = true;
        }
    }
}

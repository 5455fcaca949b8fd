/*
 * Writes the vehicle type name chosen in the selector into OnlineFeedbackActivity's vehicle type
 * text view.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.OnSelectListener;

/**
 * Description:车型选择
 */

class VehicleTypeSelectListener implements OnSelectListener {
    final OnlineFeedbackActivity activity;
    
    VehicleTypeSelectListener(OnlineFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int titleId,String name){
        activity.mTvVehicleType.setText(name);
    }
}

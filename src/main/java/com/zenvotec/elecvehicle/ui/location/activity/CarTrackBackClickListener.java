/*
 * Closes the car track screen when its back view is clicked, by calling finish on the activity
 * given at construction.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class CarTrackBackClickListener extends ViewClickHandler {
    final CarTrackActivity activity;
    
    CarTrackBackClickListener(CarTrackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes the ride statistics activity when the bound view is clicked, through the framework's
 * click handler base class.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class RideCountBackListener extends ViewClickHandler {
    final RideCountActivity activity;

    RideCountBackListener(RideCountActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

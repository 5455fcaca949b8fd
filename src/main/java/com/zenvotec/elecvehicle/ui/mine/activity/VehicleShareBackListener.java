/*
 * Finishes the vehicle share activity it was built with when the back button is tapped, which
 * closes that screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

/**
 * Description: 车辆共享返回按钮监听
 */

class VehicleShareBackListener extends ViewClickHandler {
    final VehicleShareActivity activity;
    
    VehicleShareBackListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}

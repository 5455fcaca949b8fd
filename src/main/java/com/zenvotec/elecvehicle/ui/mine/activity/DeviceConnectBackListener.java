/*
 * Finishes the BLE device connect activity it was built with when the back button is tapped, which
 * closes that screen.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

/**
 * Description: 返回按钮监听
 */

class DeviceConnectBackListener extends ViewClickHandler {
    final BLEDeviceConnectActivity activity;
    
    DeviceConnectBackListener(BLEDeviceConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}

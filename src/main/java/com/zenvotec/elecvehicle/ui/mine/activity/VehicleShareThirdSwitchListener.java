/*
 * Keeps VehicleShareActivity's locationRight in step with its switch: on stores 1 and off stores
 * 0.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Description: 位置权限开关
 */

class VehicleShareThirdSwitchListener implements SwitchView.OnStateChangedListener {
    final VehicleShareActivity activity;
    
    VehicleShareThirdSwitchListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView toggleButton){
        activity.locationRight = 1;
        // The switch is set explicitly after the value is stored, so the shown state matches
        // locationRight.
        toggleButton.setOpened(true);
    }

    @Override
    public void toggleToOff(SwitchView toggleButton) {
        activity.locationRight = 0;
        toggleButton.setOpened(false);

    }
}

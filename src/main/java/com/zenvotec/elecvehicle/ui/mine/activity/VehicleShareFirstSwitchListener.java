/*
 * Keeps VehicleShareActivity's controlRight in step with its switch: on stores 1 and off stores 0.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Description: 车控权限开关
 */

class VehicleShareFirstSwitchListener implements SwitchView.OnStateChangedListener {
    final VehicleShareActivity activity;
    
    VehicleShareFirstSwitchListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView toggleButton){
        activity.controlRight = 1;
        // The switch is set explicitly after the value is stored, so the shown state matches
        // controlRight.
        toggleButton.setOpened(true);
    }

    @Override
    public void toggleToOff(SwitchView toggleButton) {
        activity.controlRight = 0;
        toggleButton.setOpened(false);
    }

}

/*
 * Keeps VehicleShareActivity's traceRight in step with its switch: on stores 1 and off stores 0.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Description: 轨迹权限开关
 */

class VehicleShareSecondSwitchListener implements SwitchView.OnStateChangedListener {
    final VehicleShareActivity activity;
    
    VehicleShareSecondSwitchListener(VehicleShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(final SwitchView toggleButton){
        activity.traceRight = 1;
        // The switch is set explicitly after the value is stored, so the shown state matches
        // traceRight.
        toggleButton.setOpened(true);
    }
    @Override
    public void toggleToOff(SwitchView toggleButton) {
        activity.traceRight = 0;
        toggleButton.setOpened(false);

    }
}

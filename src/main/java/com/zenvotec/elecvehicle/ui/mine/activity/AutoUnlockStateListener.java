/*
 * Switch listener that records the auto-unlock choice in the activity's autoUnlock field, as 1 or
 * 0, and moves the switch to match.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Description: 自动解防开关; the value is sent with the next submit.
 */
class AutoUnlockStateListener implements SwitchView.OnStateChangedListener {
    final VehicleSettingActivity activity;

    AutoUnlockStateListener(VehicleSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void toggleToOn(SwitchView toggleButton) {
        // 1 means on and 0 means off. Nothing is sent from here.
        activity.autoUnlock = 1;
        toggleButton.setOpened(true);
    }

    @Override
    public void toggleToOff(SwitchView toggleButton) {
        activity.autoUnlock = 0;
        toggleButton.setOpened(false);
    }
}

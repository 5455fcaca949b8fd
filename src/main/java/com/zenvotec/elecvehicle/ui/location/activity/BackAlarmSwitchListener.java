package com.zenvotec.elecvehicle.ui.location.activity;

import com.yx.framework.views.SwitchView;

/**
 * Maps the switch to alarmSwitch: 1 when opened, 0 when closed. setOpened keeps the view in the
 * same state.
 */
class BackAlarmSwitchListener implements SwitchView.OnStateChangedListener {
    final BackAlarmSettingActivity activity;

    BackAlarmSwitchListener(BackAlarmSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened(SwitchView v) {
        activity.alarmSwitch = 1;
        v.setOpened(true);
    }

    @Override
    public void onClosed(SwitchView v) {
        activity.alarmSwitch = 0;
        v.setOpened(false);
    }
}

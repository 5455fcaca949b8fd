/*
 * Forwards each toggle of one child switch to NoticeSettingActivity with the type code fixed at
 * construction: on goes to selectSwitch, off goes to deselectSwitch, and the switch itself is
 * passed along.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.SwitchView;

/**
 * Listener for one child switch on the notice settings screen: it adds or removes its own type
 * code only; the group switch is left as it is.
 */
class NoticeSubSwitchListener implements SwitchView.OnStateChangedListener {
    final NoticeSettingActivity activity;
    /**
     * One instance per switch; the code never changes after construction.
     */
    final int type;

    NoticeSubSwitchListener(NoticeSettingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void toggleToOn(SwitchView view) {
        activity.selectSwitch(type, view);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        activity.deselectSwitch(type, view);
    }
}

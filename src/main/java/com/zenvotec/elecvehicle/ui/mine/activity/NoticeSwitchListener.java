/*
 * Handles on/off events from the group switches of NoticeSettingActivity. Each listener is built
 * for one group's master switch. When toggled, it sets the tapped switch's state and calls the
 * activity's selectSwitch or deselectSwitch for each child switch with that child's code. Each
 * group uses its own hundred range: 101-103 burglar, 201-204 safe, 301-306 break rule, 401-403
 * service, 501 in/out area and 601 data broadcasting. The in/out area switch is refused until a
 * home address is stored, and the user is sent to SettingHomeActivity instead.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;

import com.zenvotec.elecvehicle.ui.location.activity.SettingHomeActivity;
import com.yx.framework.views.SwitchView;
import com.yx.framework.views.ToastUtil;

import app.util.PrefUtils;

class NoticeSwitchListener implements SwitchView.OnSwitchListener {
    /**
     * The activity whose switch fields and select/deselect methods are read and called each time
     * an event arrives.
     */
    final NoticeSettingActivity activity;
    /**
     * The master switch this listener was built for; choosing the group compares against it, not
     * against the view passed to the callback.
     */
    final SwitchView switchView;

    NoticeSwitchListener(NoticeSettingActivity activity, SwitchView switchView) {
        this.activity = activity;
        this.switchView = switchView;
    }

    /**
     * Called when a switch is turned on; the early return for the in/out area switch leaves its
     * state and its child codes untouched until "home_address" is non-empty.
     */
    @Override
    public void onSwitchOn(SwitchView v) {
        // the in/out area switch needs a home address first
        if (v == activity.mStInOutSera && PrefUtils.getString("home_address").isEmpty()) {
            new ToastUtil().show(activity, "请先设置家庭住址");
            activity.startActivity(new Intent(activity, SettingHomeActivity.class));
            return;
        }

        // The visual state is set before any child code is sent; when switchView matches no group,
        // this line is the only effect.
        v.setOpened(true);

        // Only one group branch runs, because the chain compares the master fields in order and
        // stops at the first that equals switchView.
        if (activity.mStBurglar == switchView) {
            activity.selectSwitch(101, activity.mSwitchviewSteal);
            activity.selectSwitch(102, activity.mSwitchviewShake);
            activity.selectSwitch(103, activity.mSwitchviewInterrupt);
        } else if (activity.mStSafe == switchView) {
            activity.selectSwitch(201, activity.mStVehicleBorken);
            activity.selectSwitch(202, activity.mStAccidentAlarm);
            activity.selectSwitch(203, activity.mStCharginAbnormal);
            activity.selectSwitch(204, activity.mStLeftBattery);
        } else if (activity.mStBreakRule == switchView) {
            activity.selectSwitch(301, activity.mStWrongDirection);
            activity.selectSwitch(302, activity.mStMotorway);
            activity.selectSwitch(303, activity.mStHightSpeed);
            activity.selectSwitch(304, activity.mStIllegalTunnel);
            activity.selectSwitch(305, activity.mStIllealPark);
            activity.selectSwitch(306, activity.mStNodriverInto);
        } else if (activity.mStService == switchView) {
            activity.selectSwitch(401, activity.mStBatterNotice);
            activity.selectSwitch(402, activity.mStBatterServiceNotice);
            activity.selectSwitch(403, activity.mStLodginNotice);
        } else if (activity.mStInOutSera == switchView) {
            activity.selectSwitch(501, activity.mStHomeNotice);
        } else if (activity.mStDataBroadcasting == switchView) {
            activity.selectSwitch(601, activity.mStTrafficDataBroadcasting);
        }
    }

    /**
     * Uses the same gate as switching on, so without a stored home address the in/out area switch
     * can be neither turned on nor turned off.
     */
    @Override
    public void onSwitchOff(SwitchView v) {
        // the in/out area switch needs a home address first
        if (v == activity.mStInOutSera && PrefUtils.getString("home_address").isEmpty()) {
            new ToastUtil().show(activity, "请先设置家庭住址");
            activity.startActivity(new Intent(activity, SettingHomeActivity.class));
            return;
        }

        v.setOpened(false);

        // Uses the same code-to-switch pairs as onSwitchOn, so any change to a group's codes must
        // be made in both methods.
        if (activity.mStBurglar == switchView) {
            activity.deselectSwitch(101, activity.mSwitchviewSteal);
            activity.deselectSwitch(102, activity.mSwitchviewShake);
            activity.deselectSwitch(103, activity.mSwitchviewInterrupt);
        } else if (activity.mStSafe == switchView) {
            activity.deselectSwitch(201, activity.mStVehicleBorken);
            activity.deselectSwitch(202, activity.mStAccidentAlarm);
            activity.deselectSwitch(203, activity.mStCharginAbnormal);
            activity.deselectSwitch(204, activity.mStLeftBattery);
        } else if (activity.mStBreakRule == switchView) {
            activity.deselectSwitch(301, activity.mStWrongDirection);
            activity.deselectSwitch(302, activity.mStMotorway);
            activity.deselectSwitch(303, activity.mStHightSpeed);
            activity.deselectSwitch(304, activity.mStIllegalTunnel);
            activity.deselectSwitch(305, activity.mStIllealPark);
            activity.deselectSwitch(306, activity.mStNodriverInto);
        } else if (activity.mStService == switchView) {
            activity.deselectSwitch(401, activity.mStBatterNotice);
            activity.deselectSwitch(402, activity.mStBatterServiceNotice);
            activity.deselectSwitch(403, activity.mStLodginNotice);
        } else if (activity.mStInOutSera == switchView) {
            activity.deselectSwitch(501, activity.mStHomeNotice);
        } else if (activity.mStDataBroadcasting == switchView) {
            activity.deselectSwitch(601, activity.mStTrafficDataBroadcasting);
        }
    }
}

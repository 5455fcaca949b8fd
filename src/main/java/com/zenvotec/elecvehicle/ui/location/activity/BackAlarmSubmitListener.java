/*
 * Sends a click on the alarm submit button to activity.onSubmitClickListener.
 * DebouncingOnClickListener calls doClick, so a burst of taps produces a single call.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackAlarmSubmitListener extends DebouncingOnClickListener {
    final BackAlarmSettingActivity activity;
    final BackAlarmSettingActivity_ViewBinding binding;

    BackAlarmSubmitListener(BackAlarmSettingActivity_ViewBinding binding, BackAlarmSettingActivity _activity) {
        this.activity = _activity;
        this.binding = binding;
    }

    @Override
    public void doClick(View view) {
        activity.onSubmitClickListener();
    }
}

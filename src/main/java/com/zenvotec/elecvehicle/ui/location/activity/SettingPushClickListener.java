/*
 * Sends a debounced click to the settings screen's onPushdesClickListener.
 * DebouncingOnClickListener calls doClick, so a quick series of taps produces a single call.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingPushClickListener extends DebouncingOnClickListener {
    final SettingHomeActivity_ViewBinding binding;
    final SettingHomeActivity activity;

    SettingPushClickListener(SettingHomeActivity_ViewBinding binding, SettingHomeActivity _activity) {
        this.binding = binding;
        this.activity = _activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPushdesClickListener();
    }
}

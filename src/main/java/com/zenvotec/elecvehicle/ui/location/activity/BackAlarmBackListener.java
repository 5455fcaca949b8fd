/*
 * Closes the alarm settings screen: when ViewClickHandler reports a back click, finish is called
 * on the activity passed to the constructor.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BackAlarmBackListener extends ViewClickHandler {
    final BackAlarmSettingActivity activity;

    BackAlarmBackListener(BackAlarmSettingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onBackClick(View view) {
        activity.finish();
    }
}

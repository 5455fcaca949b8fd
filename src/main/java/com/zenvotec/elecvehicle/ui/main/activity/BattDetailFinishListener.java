/*
 * Click handler built on ViewClickHandler. When its view is clicked, it closes BattDetailActivity
 * by calling finish.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BattDetailFinishListener extends ViewClickHandler {

    final BattDetailActivity activity;

    BattDetailFinishListener(BattDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        activity.finish();
    }
}

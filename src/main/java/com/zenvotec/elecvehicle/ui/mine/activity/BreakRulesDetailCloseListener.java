/*
 * Click handler for the break-rules detail screen: any click that ViewClickHandler delivers
 * through onViewClick finishes the held activity.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BreakRulesDetailCloseListener extends ViewClickHandler {
    final BreakRulesDetailActivity activity;

    BreakRulesDetailCloseListener(BreakRulesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.finish();
    }
}

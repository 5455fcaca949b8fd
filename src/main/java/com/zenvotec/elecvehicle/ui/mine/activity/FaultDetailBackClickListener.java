/*
 * Closes FaultDetailActivity by calling finish when the view this handler is attached to is
 * clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class FaultDetailBackClickListener extends ViewClickHandler {
    final FaultDetailActivity activity;

    FaultDetailBackClickListener(FaultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.finish();
    }
}

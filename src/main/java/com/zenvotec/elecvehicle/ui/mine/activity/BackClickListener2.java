/*
 * Finishes the DriveScoreReportActivity passed to its constructor whenever a view using this
 * handler is clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class BackClickListener2 extends ViewClickHandler {
    final DriveScoreReportActivity activity;
    BackClickListener2(DriveScoreReportActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

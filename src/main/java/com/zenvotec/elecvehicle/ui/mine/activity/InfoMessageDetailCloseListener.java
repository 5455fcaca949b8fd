/*
 * Click handler for the info message detail screen: any click delivered through onViewClick
 * finishes the held activity.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class InfoMessageDetailCloseListener extends ViewClickHandler {
    final InfoMessageDetailActivity activity;

    InfoMessageDetailCloseListener(InfoMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.finish();
    }
}

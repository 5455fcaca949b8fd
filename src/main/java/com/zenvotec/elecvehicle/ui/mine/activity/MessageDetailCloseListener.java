/*
 * Click handler for the message detail screen: any click delivered through onViewClick finishes
 * the held activity.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class MessageDetailCloseListener extends ViewClickHandler {
    final MessageDetailActivity activity;

    MessageDetailCloseListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        activity.finish();
    }
}

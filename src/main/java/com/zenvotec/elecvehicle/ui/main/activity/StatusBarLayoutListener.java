/*
 * Layout-change listener that reaches the activity through the StatusBarIdleHandler it was given,
 * and calls initStatusBar on every layout pass.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

/**
 * Repeats the status bar setup whenever the decor view is laid out again, until the system's
 * status bar background view has been found.
 */
class StatusBarLayoutListener implements View.OnLayoutChangeListener {
    final StatusBarIdleHandler handler;

    StatusBarLayoutListener(StatusBarIdleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // All eight bounds arguments are ignored, so any layout change triggers the call, even one
        // where nothing moved.
        handler.activity.initStatusBar();
    }
}

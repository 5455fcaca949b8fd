/*
 * Runs when PasswordCheckActivity's main message queue goes idle: if the activity asks for it,
 * sets up the status bar view and adds a StatusBarLayoutListener to the decor view.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.os.MessageQueue;

class StatusBarIdleHandler implements MessageQueue.IdleHandler {
    final PasswordCheckActivity activity;

    StatusBarIdleHandler(PasswordCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
        if (activity.shouldInitStatusBar()) {
            activity.initStatusBar();
            activity.getWindow().getDecorView().addOnLayoutChangeListener(new StatusBarLayoutListener(this));
        }
        // Returning false removes this handler after its first run.
        return false;
    }
}

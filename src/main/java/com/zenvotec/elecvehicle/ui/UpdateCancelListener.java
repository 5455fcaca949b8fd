/*
 * Cancel handler for the update dialog; onCancel takes no action, so declining the update starts
 * no download.
 */
package com.zenvotec.elecvehicle.ui;

import com.yx.framework.views.ConfirmDialog;

class UpdateCancelListener implements ConfirmDialog.CancelListener {
    final MainTabFragementActivity activity;

    UpdateCancelListener(MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {

    }
}

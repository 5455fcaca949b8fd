/*
 * Cancel handler for a confirm dialog shown by the activity; onCancel is empty, so cancelling
 * changes no stored state.
 */
package com.zenvotec.elecvehicle.ui;

import com.yx.framework.views.ConfirmDialog;

class MainTabCancelCallback implements ConfirmDialog.CancelListener {
    final MainTabVirtualFragementActivity activity;
    MainTabCancelCallback(MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }
}

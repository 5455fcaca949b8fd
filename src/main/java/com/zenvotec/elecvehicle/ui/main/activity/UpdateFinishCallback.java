/*
 * Cancel listener for an update dialog: on a forced update it calls stopConditionService on the
 * application instead of closing the screen, otherwise it finishes UpdateVersionActivity.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.zenvotec.elecvehicle.CrmApplication;
import com.yx.framework.views.ConfirmDialog;

class UpdateFinishCallback implements ConfirmDialog.CancelListener {
    final UpdateVersionActivity activity;

    UpdateFinishCallback(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (activity.forceUpdate) {
            CrmApplication.getInstance().stopConditionService();
        } else {
            activity.finish();
        }
    }
}

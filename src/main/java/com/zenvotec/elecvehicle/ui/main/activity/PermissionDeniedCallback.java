/*
 * Handles cancelling the missing-storage dialog: on a forced update it calls stopConditionService
 * on the application, otherwise it finishes the update activity.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.zenvotec.elecvehicle.CrmApplication;
import com.yx.framework.views.ConfirmDialog;

class PermissionDeniedCallback implements ConfirmDialog.CancelListener {
    final InstallPermissionCheck owner;

    PermissionDeniedCallback(InstallPermissionCheck owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (owner.activity.forceUpdate) {
            CrmApplication.getInstance().stopConditionService();
        } else {
            owner.activity.finish();
        }
    }
}

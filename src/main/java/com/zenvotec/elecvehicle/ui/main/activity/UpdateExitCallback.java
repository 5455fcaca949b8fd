/*
 * Cancel listener for an update dialog that, in every case, calls stopConditionService on the
 * application without finishing the activity itself.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.zenvotec.elecvehicle.CrmApplication;
import com.yx.framework.views.ConfirmDialog;

class UpdateExitCallback implements ConfirmDialog.CancelListener {
    final UpdateVersionActivity activity;

    UpdateExitCallback(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        CrmApplication.getInstance().stopConditionService();
    }
}

/*
 * Cancel callback for a MainFragment ConfirmDialog. onCancel does nothing, so cancelling leaves
 * all state unchanged.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import com.yx.framework.views.ConfirmDialog;

class CancelDialogListener implements ConfirmDialog.CancelListener {

    final MainFragment fragment;

    CancelDialogListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }
}

/*
 * Cancel handler for a confirm dialog of the location fragment. Cancelling runs no code here and
 * leaves preferences and stored data untouched.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import com.yx.framework.views.ConfirmDialog;

class LocationCancelCallback implements ConfirmDialog.CancelListener {
    final LocationNewFragment fragment;

    LocationCancelCallback(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }
}

package com.zenvotec.elecvehicle.ui.main.activity;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.yx.framework.views.ConfirmDialog;

class UpdateInstallCallback implements ConfirmDialog.ConfirmListener {
    final UpdateVersionActivity activity;

    UpdateInstallCallback(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onConfirm() {
        // Relies on binder and updateInfo already being set; neither is checked here before the
        // download starts.
        activity.binder.startDownload(activity.updateInfo.getDownloadUrl());
    }
}

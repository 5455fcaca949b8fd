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
        // Relies on updateInfo already being set. Without a bound download service, startDownload
        // binds one, and the connection starts the download.
        if (activity.binder == null) {
            activity.startDownload();
            return;
        }
        activity.binder.startDownload(activity.updateInfo.getDownloadUrl());
    }
}

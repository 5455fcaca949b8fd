/*
 * Binds UpdateVersionActivity to the download service. On connect it stores the service's binder
 * on the activity and, if the activity already has update info with a download URL, starts that
 * download at once.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.zenvotec.elecvehicle.ui.main.presenter.DownloadService;

class DownloadServiceConnection implements ServiceConnection {
    final UpdateVersionActivity activity;

    DownloadServiceConnection(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
//          下载的服务
        activity.binder = (DownloadService.DownloadBinder) service;
        if (null != activity.updateInfo) {
            if (null != activity.updateInfo.getDownloadUrl()) {
                activity.binder.startDownload(activity.updateInfo.getDownloadUrl());
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}

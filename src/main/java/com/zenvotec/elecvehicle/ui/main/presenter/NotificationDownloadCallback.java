/*
 * Turns DownloadTask outcomes into notification id 1, toasts and service state. Every final
 * outcome clears service.downloadTask, which lets DownloadBinder.startDownload run again. Success
 * also leaves foreground and opens the installer.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import android.app.Notification;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.yx.framework.views.ToastUtil;

class NotificationDownloadCallback implements DownloadCallback {
    final DownloadService service;

    NotificationDownloadCallback(DownloadService service) {
        this.service = service;
    }

    @Override
    public void onPause() {
        // Pause and cancel only clear the task; the foreground notification stays until
        // pauseDownload is called with no task.
        service.downloadTask = null;
        ToastUtil toast = new ToastUtil();
        toast.show(service, "暂停");
    }

    @Override
    public void onCancel() {
        service.downloadTask = null;
        ToastUtil toast = new ToastUtil();
        toast.show(service, "取消");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFailure() {
        service.downloadTask = null;
        // stopForeground(true) removes the ongoing notification first, and the final one is
        // re-posted under the same id 1 as an ordinary notification the user can dismiss.
        service.stopForeground(true);
        Notification notification = service.buildNotification("下载失败", -1);
        service.getNotificationManager().notify(1, notification);
        ToastUtil toast = new ToastUtil();
        toast.show(service, "下载失败");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onProgress(int progress) {
        // Called once per percent increase; re-posting id 1 updates the bar in place.
        Notification notification = service.buildNotification("最新版本下载中...", progress);
        service.getNotificationManager().notify(1, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onSuccess() {
        service.downloadTask = null;
        service.stopForeground(true);
        Notification notification = service.buildNotification("下载成功", -1);
        service.getNotificationManager().notify(1, notification);
        // The installer path is rebuilt the same way DownloadTask names its target: the external
        // storage root plus the url's last segment with its slash, e.g. root + "/app.apk".
        ToastUtil toast = new ToastUtil();
        toast.show(service, "下载成功");
        //打开安装界面
        DownloadService.installApk(service.getApplicationContext(),
                Environment.getExternalStorageDirectory() +
                        service.downloadUrl.substring(service.downloadUrl.lastIndexOf("/")));
    }
}

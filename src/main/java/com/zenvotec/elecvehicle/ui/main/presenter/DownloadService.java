/*
 * Bound service that downloads an APK and shows its progress in a status-bar notification with id
 * 1. A client binds, gets a DownloadBinder and calls startDownload. That creates a DownloadTask
 * reporting to a NotificationDownloadCallback, which updates the notification and, on success,
 * opens the package installer through installApk. downloadTask and downloadUrl are shared with
 * that callback: a non-null downloadTask blocks a second start, and the callback clears it when
 * the task ends.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.MainTabFragementActivity;
import com.yx.framework.views.ToastUtil;

import java.io.File;

import app.util.PermissionUtil;

public class DownloadService extends Service {
    /**
     * The same binder is returned to every client, so all clients drive one shared downloadTask
     * and downloadUrl.
     */
    private DownloadBinder binder = new DownloadBinder();
    /**
     * Built with this service so its methods can reach downloadTask, downloadUrl and the
     * notification helpers.
     */
    private DownloadCallback callback = new NotificationDownloadCallback(this);
    DownloadTask downloadTask;
    String downloadUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Opens the system installer for the APK at fileUrl; a null context or an empty path returns
     * without doing anything.
     */
    public static void installApk(Context context, String fileUrl) {
        if (context == null || TextUtils.isEmpty(fileUrl)) {
            return;
        }

        File file = new File(fileUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // NEW_TASK is needed because the caller passes a service or application context, not
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 Provider主机地址和配置文件中保持一致,参数3 共享的文件
            Uri apkUri = FileProvider.getUriForFile(context, "com.zenvotec.elecvehicle.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    final NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Builds the notification posted under id 1. A progress above 0 adds a percent text and a bar;
     * 0 or a negative value gives a title-only notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    Notification buildNotification(String title, int progress) {
        Notification.Builder builder;
        // Channel registration repeats on every call, including each progress update; the system
        // keeps one channel per id rather than duplicating it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "CHANNEL_ONE_ID";
            String channelName = "CHANNEL_ONE_ID";
            NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //设置通知出现时的闪灯（如果 android 设备支持的话）
            chan.enableLights(true);
            chan.setShowBadge(true);
            //设置锁屏可见 VISIBILITY_PRIVATE=隐藏  VISIBILITY_PUBLIC=可见
            chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // A null sound keeps the frequent progress re-posts silent on this high-importance
            // channel.
            chan.setSound(null, null);
            NotificationManager service = (NotificationManager) getSystemService(
                    android.content.Context.NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(chan);
            }

            Intent notificationIntent = new Intent(this, MainTabFragementActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

            builder = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(title);
        } else {
            Intent notificationIntent = new Intent(this, MainTabFragementActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            builder = new Notification.Builder(this).setSmallIcon(R.drawable.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setContentTitle(title);
        }

        // Storage permissions are rechecked before progress is added. If either is missing, the
        // service leaves foreground, posts a failure notification and still returns the
        // progress-less builder. The inner call passes -1, so it never re-enters this branch.
        if (progress > 0) {
            //需要内存卡的读写的权限
            if (!PermissionUtil.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    !PermissionUtil.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                stopForeground(true);
                Notification notification = buildNotification("下载失败", -1);
                getNotificationManager().notify(1, notification);
                ToastUtil toast = new ToastUtil();
                toast.show(this, "下载失败");
                return builder.build();
            }

            // For example, progress 42 gives the text "42%" and a determinate bar at 42 of 100.
            builder.setContentText(progress + "%");
            builder.setProgress(100, progress, false);
            builder.setColor(getResources().getColor(R.color.text_color_blue));
        }

        return builder.build();
    }

    /**
     * Client-facing controls; every method acts on the service's current downloadTask.
     */
    public class DownloadBinder extends Binder {

        @RequiresApi(api = Build.VERSION_CODES.O)
        public void startDownload(String url) {
            // A start while a task exists is ignored, even for a different url.
            if (downloadTask == null) {
                downloadUrl = url;
                downloadTask = new DownloadTask(callback);
                downloadTask.execute(downloadUrl);
                ToastUtil toast = new ToastUtil();
                toast.show(DownloadService.this, "正在下载中...");
                Notification notification = buildNotification("正在下载中...", 0);
                // Starting in foreground with progress 0 shows the title-only notification and
                // keeps the service alive while the AsyncTask runs.
                startForeground(1, notification);
            }
        }

        /**
         * Only sets the task's flag; the task stops at its next chunk and reports onCancel, which
         * clears downloadTask.
         */
        public void cancelDownload() {
            if (downloadTask != null) {
                downloadTask.cancel();
            }
        }

        /**
         * With a running task this only flags a pause. With no task but a remembered url, it
         * deletes the file from the public Downloads directory, removes notification 1 and leaves
         * foreground.
         */
        public void pauseDownload() {
            if (downloadTask != null) {
                downloadTask.pause();
            } else {
                // The file name keeps its leading slash, so for a url ending in "dir/app.apk" it
                // is "/app.apk" and can be appended straight to the directory path.
                if (downloadUrl != null) {
                    // 取消下载时需将文件删除，并将通知关闭
                    String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                    String directory =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                    File file = new File(directory + fileName);
                    if (file.exists()) {
                        file.delete();
                    }
                    getNotificationManager().cancel(1);
                    stopForeground(true);
                    ToastUtil toast = new ToastUtil();
                    toast.show(DownloadService.this, "取消了");
                }
            }
        }
    }
}

/*
 * Runs when the user confirms an update dialog. It checks the storage permissions and, on Android
 * 8.0 and later, the right to install unknown apps. It then starts the download, sends the user to
 * that system setting, or shows a dialog saying storage access is missing.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import app.util.PermissionUtil;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

class InstallPermissionCheck implements ConfirmDialog.ConfirmListener {
    final UpdateVersionActivity activity;

    InstallPermissionCheck(UpdateVersionActivity activity) {
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onConfirm() {
        // Both read and write storage must be granted; if either one is missing, no download
        // starts.
        if (PermissionUtil.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtil.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0 以上判断安装权限
                if (activity.getPackageManager().canRequestPackageInstalls()) {
                    activity.startDownload();
                } else {
                    new ToastUtil().show(activity, "请开启安装未知应用权限");
                    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    // The download does not start here; the settings screen returns to the
                    // activity with request code 1.
                    activity.startActivityForResult(intent, 1);
                }
            } else {
                activity.startDownload();
            }
        } else {
            // Cancelling this dialog is handled by PermissionDeniedCallback, which reaches the
            // activity through this object.
            new ConfirmDialog(activity, new PermissionDeniedCallback(this), "您还没有授权“读写存储”权限，请在“设置”中开启，请开启后升级").show();
        }
    }
}

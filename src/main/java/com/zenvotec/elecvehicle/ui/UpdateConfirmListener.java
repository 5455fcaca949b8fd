/*
 * Runs when the user accepts the update dialog: it checks free space, then storage permissions,
 * and only then starts the download from the URL held in the activity's appBean.
 */
package com.zenvotec.elecvehicle.ui;

import android.Manifest;

import app.util.AppInfoUtil;
import app.util.PermissionUtil;

import com.pgyersdk.update.PgyUpdateManager;
import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ConfirmDialog;
import com.yx.framework.views.ToastUtil;

class UpdateConfirmListener implements ConfirmDialog.ConfirmListener {
    final MainTabFragementActivity activity;

    UpdateConfirmListener(MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm()
    {
        // Without enough space, a toast explains the problem and nothing is downloaded.
        if(!AppInfoUtil.hasEnoughSpace(20))
        {
            String text = activity.getResources().getString(R.string.result_updatenospace);
            new ToastUtil().showToastWithType(activity, 2, text);
        }
        else //空间足够
        {
            String[] permissions = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            // A false result shows a toast and skips the download; code 2 is the request code the
            // activity's onRequestPermissionsResult handles.
            if(!PermissionUtil.checkAndRequest(activity, permissions, 2 ))
            {//失败
                new ToastUtil().showToastRes(activity, R.string.result_nopermisson_storeage);
            }
            else
            {
                PgyUpdateManager.downLoadApk(activity.appBean.getDownloadURL());
            }
        }
    }
}

/*
 * Receives the result of the check registered in checkForUpdate. When an update is available, it
 * stores the AppBean on the activity first, so UpdateConfirmListener can later read the download
 * URL, and then asks the activity to show the dialog. The no-update and failure callbacks take no
 * action.
 */
package com.zenvotec.elecvehicle.ui;

import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

class UpdateCheckListener implements UpdateManagerListener {
    final MainTabFragementActivity activity;
    UpdateCheckListener(MainTabFragementActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onUpdateAvailable(final AppBean result) {
        activity.appBean = result;
        activity.showUpdateDialog(result.getVersionName());
    }
    //没有更新是回调此方法
    @Override
    public void onNoUpdateAvailable() {
    }
    //在检查更新时出现错误回调此方法
    @Override
    public void checkUpdateFailed(Exception e){

    }
}

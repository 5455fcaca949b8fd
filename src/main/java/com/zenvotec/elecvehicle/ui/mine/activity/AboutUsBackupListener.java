/*
 * Counts clicks on a view of AboutUsActivity. On the fifth click it copies the app's preferences
 * XML and its SQLite database file into AppConfig.DOCUMENTS_DIR and shows a toast for the outcome.
 * The count is kept on the activity in logoTapCount, so it persists from one click to the next.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import app.util.FileCopyUtil;

import com.zenvotec.elecvehicle.config.AppConfig;
import com.yx.framework.views.ViewClickHandler;

import java.io.File;
import java.io.IOException;

class AboutUsBackupListener extends ViewClickHandler {
  final AboutUsActivity activity;
  AboutUsBackupListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewClick(View view) {
    activity.logoTapCount = activity.logoTapCount +1;
    // After five taps, copy the preferences file and the database to the documents directory
    if(activity.logoTapCount >=5){
        // The trailing separator lets each file name below be appended straight onto the directory
        // path.
        String destDirPath = AppConfig.DOCUMENTS_DIR + File.separator;
        File destDir = new File(destDirPath);
        // mkdirs also creates any missing parent directories of the documents path.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        String prefsPath = AppConfig.APP_DATA_DIR + File.separator
                + "shared_prefs" + File.separator + "PrefsSys.xml";
        try {
            boolean copyOk = FileCopyUtil.copyFile(prefsPath, destDirPath + "PrefsSys.xml");
            if(copyOk){
                activity.toast("拷贝PrefsSys成功");
            }else{
                activity.toast("拷贝PrefsSys失败");
            }
        } catch (IOException e) {
            // An IOException gets the same failure toast as a false return from copyFile.
            activity.toast("拷贝PrefsSys失败");
        }

        String dbPath = AppConfig.APP_DATA_DIR + File.separator
                + "databases" + File.separator + "elecvehicle.db";
        boolean dbCopied  = false;
        try {
            dbCopied = FileCopyUtil.copyFile(dbPath, destDirPath + "elecvehicle.db" );
            if(dbCopied){
                activity.toast("拷贝数据库成功");
            }
        } catch (IOException e) {
        }
        // Clearing the count after each attempt means the next copy needs five more taps, so taps
        // six to ten trigger the second one.
        activity.logoTapCount = 0;
    }
  }
}

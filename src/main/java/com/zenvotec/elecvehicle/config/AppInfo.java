/*
 * Looks up the installed version name of this app's package through a caller-supplied Context,
 * returning an empty string when the package manager cannot find the package.
 */
package com.zenvotec.elecvehicle.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfo {

    public static final String PACKAGE_NAME = "com.zenvotec.elecvehicle";
    /**
     * 获取app版本号
     *
     * @param context context
     * @return String
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager(); // 获取包管理器
        String versionName = "";

        try {
            // With flags 0 the returned PackageInfo still carries versionName.
            PackageInfo pInfo = pm.getPackageInfo(PACKAGE_NAME, 0); // 获取包信息,0代表不获取任何信息.
            versionName = pInfo.versionName; // 获取版本信息
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        return versionName;
    }
}

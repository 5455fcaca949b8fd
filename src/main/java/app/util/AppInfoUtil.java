/*
 * Static helpers for the version name, free storage and dp-to-pixel conversion; init must run
 * before hasEnoughSpace, which reads the stored application context.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.StatFs;

public class AppInfoUtil {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName, or a failed lookup below, gives an empty string
            // rather than null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @return whether the app's external files folder has at least mb megabytes free
     */
    public static boolean hasEnoughSpace(int mb) {
        StatFs stat = new StatFs(appContext.getExternalFilesDir(null).getPath());
        // Long arithmetic keeps large requests exact: 4096 MB is 4,294,967,296 bytes, which would
        // overflow an int.
        return stat.getAvailableBytes() >= mb * 1024L * 1024L;
    }

    public static int dp2px(float dp) {
        // Uses the system display density and rounds to the nearest pixel: 10 dp at density 2.75
        // gives 27.5 + 0.5, cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }
}

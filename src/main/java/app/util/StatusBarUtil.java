/*
 * Sets an activity window's status-bar colour from a colour resource resolved through
 * ContextCompat; Window.setStatusBarColor needs API level 21 or later.
 */
package app.util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {

    /**
     * @param colorRes a colour resource id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }
}

/*
 * Wraps Toast.makeText with a short or long duration; showToast and showToastRes only call show.
 */
package com.yx.framework.views;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast with a text or a string resource.
 */
public class ToastUtil {

    public void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, String msg) {
        show(context, msg);
    }

    public void showToastRes(Context context, int resId) {
        show(context, resId);
    }

    /**
     * @param type 2 shows the toast for long, any other value for short
     */
    public void showToastWithType(Context context, int type, String msg) {
        // Only 2 gives LENGTH_LONG; 0, 1 and every other number give short.
        Toast.makeText(context, msg, type == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}

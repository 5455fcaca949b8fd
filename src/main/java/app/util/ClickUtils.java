/*
 * Debounces clicks per view id by remembering when each id was last clicked, in one static map
 * shared by every screen.
 */
package app.util;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * 防止重复点击: a second click on the same view within the interval is reported as fast.
 */
public class ClickUtils {

    private static final long MIN_CLICK_INTERVAL = 500;

    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * @return true when the view was clicked less than 500 ms ago, so this click is ignored
     */
    public static boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(viewId);
        // The time is stored even for a fast click, so clicks at 0, 300 and 900 ms give false,
        // true, false; the first click on an id always gives false.
        lastClickTimes.put(viewId, now);
        return last != null && now - last < MIN_CLICK_INTERVAL;
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isFastClick(viewId);
    }
}

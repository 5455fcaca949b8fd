/*
 * Shows the whole seconds left until an end time and tells its listener once, when time runs out
 * or when cancel is called. start fixes the end on the uptime clock and calls update, which sets
 * the text and posts tick back onto the main-thread handler until no time is left. Both ending
 * paths clear listener before calling it, so one start yields at most one onfinish or onCancel.
 */
package com.yx.framework.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvotec.elecvehicle.R;

/**
 * Text that counts the seconds left ("N秒") down to 0 and then tells its listener.
 */
public class CountdownView extends TextView {

    /**
     * Told when the countdown has run out (onfinish) or was stopped before (onCancel).
     */
    public interface OnCountdownListener {
        void onfinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };
    private OnCountdownListener listener;
    private long endTime;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down the given time; a running countdown is replaced without being told.
     */
    public void start(int millis, OnCountdownListener listener) {
        handler.removeCallbacks(tick);
        this.listener = listener;
        // uptimeMillis is not moved by changes to the wall clock, so the end time holds if the
        // user sets the time.
        endTime = SystemClock.uptimeMillis() + millis;
        update();
    }

    /**
     * Stops a running countdown and tells its listener onCancel.
     */
    public void cancel() {
        // After the countdown has finished, or on a second call, listener is already null and no
        // one is told.
        handler.removeCallbacks(tick);
        OnCountdownListener l = listener;
        listener = null;
        if (l != null) {
            l.onCancel();
        }
    }

    private void update() {
        long left = endTime - SystemClock.uptimeMillis();
        // Rounds up: 2500 ms left shows 3, 1 ms shows 1, and 0 shows only once the time is gone.
        setText(getResources().getString(R.string.framework_seconds, (int) ((Math.max(left, 0) + 999) / 1000)));
        // With 2500 ms left, the next tick comes in 500 ms, when 2000 ms remain and the text turns
        // to 2.
        if (left > 0) {
            // the next tick falls on the next whole second left
            handler.postDelayed(tick, left % 1000 == 0 ? 1000 : left % 1000);
            return;
        }
        // Cleared before the call, so a start made from inside onfinish keeps its new listener.
        OnCountdownListener l = listener;
        listener = null;
        if (l != null) {
            l.onfinish();
        }
    }
}

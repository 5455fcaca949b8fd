/*
 * Repeats one Runnable on a main-looper Handler: start posts it, each run posts itself again and
 * then calls the callback, and stop clears the flag and removes the pending post.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时/定时器: calls back on the main thread every period until stop or cancel.
 */
public class CountdownTimer {

    /**
     * A callback with only the tick, so that a lambda can be passed.
     */
    public interface OnTickListener {
        void onTick(Object timer);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CountdownCallback callback;
    private int period;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The flag also ends the chain if a run was dispatched before removeCallbacks took
            // effect.
            if (!running) {
                return;
            }
            // Posting again before the callbacks lets a callback that calls stop or start remove
            // or replace this next run.
            handler.postDelayed(this, period);
            callback.onTick(CountdownTimer.this);
            callback.onFinish(CountdownTimer.this);
        }
    };

    public CountdownTimer(CountdownCallback callback) {
        this.callback = callback;
    }

    /**
     * Wraps a tick-only listener, so onFinish keeps its empty default.
     */
    public CountdownTimer(OnTickListener listener) {
        this(new CountdownCallback() {
            @Override
            public void onTick(Object timer) {
                listener.onTick(timer);
            }
        });
    }

    /**
     * Starts, or restarts, with the first call one period from now.
     */
    public void start(int periodMs) {
        // Stopping first removes any earlier post, so a restart never leaves two chains running.
        stop();
        period = periodMs;
        running = true;
        handler.postDelayed(tick, periodMs);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void cancel() {
        stop();
    }

    public boolean isRunning() {
        return running;
    }
}

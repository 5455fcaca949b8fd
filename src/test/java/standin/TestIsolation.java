/*
 * Runs before each test's application state is set up: the click guards are reset first, by
 * reflection on private static fields, and only when a main looper already exists does it wait for
 * the server and reset the loopers. The wait polls the system property named by
 * StandInServer.LAST_REPLY, read as a System.nanoTime stamp.
 */
package standin;

import android.os.Looper;
import android.util.SparseArray;

import app.util.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test, what an earlier test leaves behind in this JVM is cleared. The double-click
 * guards of the screens keep static state, while the clock starts anew with each test: ClickUtils'
 * click times are forgotten, and ButterKnife's debouncing, whose re-enabling runnable a test may end
 * before, is enabled again. Replies that an earlier test asked the stand-in server for may still
 * reach the main looper: the server is given a quiet moment, then the main looper's queue is
 * emptied.
 */
public class TestIsolation implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clearClickGuards();
        if (Looper.getMainLooper() != null) {
            // an earlier test ran: replies it asked for are let arrive, then dropped
            try {
                waitForQuietServer();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // This must come after the wait, so that replies posted to the main looper during the
            // wait are among the queued work that is dropped.
            ShadowPausedLooper.resetLoopers();
        }
    }

    /**
     * Lets the next click through: forgets ClickUtils' click times and enables ButterKnife's
     * debouncing again. Tests also call it between clicks on the same view.
     */
    public static void clearClickGuards() {
        try {
            // The fields are looked up by name as strings, so if lastClickTimes or ButterKnife's
            // enabled is renamed, every setup ends in an AssertionError.
            Field times = ClickUtils.class.getDeclaredField("lastClickTimes");
            times.setAccessible(true);
            ((SparseArray<?>) times.get(null)).clear();
            if (Looper.getMainLooper() != null) {
                // the class of the debouncing needs the main looper to load
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.setBoolean(null, true);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the server has answered nothing for 100 ms (3 s at most). */
    private static void waitForQuietServer() throws InterruptedException {
        // Reaching the 3 s limit just returns, so a server that keeps replying delays setup but
        // never fails it.
        long deadline = System.nanoTime() + 3_000_000_000L;
        while (System.nanoTime() < deadline) {
            long last = Long.parseLong(System.getProperty(StandInServer.LAST_REPLY, "0"));
            // For example, a reply stamped 150 ms ago returns at once, while one stamped 30 ms ago
            // sleeps 20 ms and checks again.
            if (System.nanoTime() - last > 100_000_000L) {
                return;
            }
            Thread.sleep(20);
        }
    }
}

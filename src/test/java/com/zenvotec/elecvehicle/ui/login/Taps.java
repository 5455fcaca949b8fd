package com.zenvotec.elecvehicle.ui.login;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.util.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Types and taps on a screen as a user does: a second apart, so that ClickUtils' and
 * ButterKnife's double-click guards let every tap through.
 */
public final class Taps {

    /**
     * Forgets the taps of earlier tests (the clock starts anew in each test) and re-arms the
     * bindings' debouncing, which a test may have left off.
     */
    public static void reset() throws ReflectiveOperationException {
        java.lang.reflect.Field times = ClickUtils.class.getDeclaredField("lastClickTimes");
        times.setAccessible(true);
        ((SparseArray<?>) times.get(null)).clear();
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    public static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}

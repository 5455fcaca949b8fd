package com.zenvotec.elecvehicle.ui.login;

import android.app.Activity;
import android.util.SparseArray;
import android.widget.TextView;

import app.util.ClickUtils;

import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Types and taps on a screen as a user does: a second apart, so that ClickUtils' and
 * ButterKnife's double-click guards let every tap through.
 */
public final class Taps {

    /** Forgets the taps of earlier tests (the clock starts anew in each test). */
    public static void reset() throws ReflectiveOperationException {
        java.lang.reflect.Field times = ClickUtils.class.getDeclaredField("lastClickTimes");
        times.setAccessible(true);
        ((SparseArray<?>) times.get(null)).clear();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void tap(Activity screen, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}

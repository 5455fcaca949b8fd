/*
 * Fills in, reads and clicks views for Robolectric tests. tap runs the main looper after each
 * click, so any work the click posted has already run when the caller checks the screen.
 */
package com.zenvotec.elecvehicle.ui.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Types and taps on a screen as a user does: a second apart, so that ClickUtils' and
 * ButterKnife's double-click guards let every tap through.
 */
public final class Taps {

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
        // Each tap lands a second after the last one in shadow time, so click-interval guards
        // never swallow it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}

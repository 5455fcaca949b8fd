/*
 * Both methods have empty default bodies, so an implementation overrides only the ones it needs.
 */
package app.util;

/**
 * Called by {@link CountdownTimer} each period: onTick first, then onFinish. Implementers
 * override the one they need; the timer is passed as the argument.
 */
public interface CountdownCallback {

    default void onTick(Object timer) {
    }

    default void onFinish(Object timer) {
    }
}

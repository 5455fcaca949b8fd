/*
 * Static wrapper over the one SharedPreferences object that init stores; every getter and setter
 * uses it, so init must run first or they throw NullPointerException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置: one preferences file ("PrefsSys") shared by the whole app, opened once by init.
 */
public class PrefUtils {

    private static SharedPreferences prefs;

    public static void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, as getBoolean reads one as false.
        return prefs.getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background; each put opens its
        // own editor, so several puts are separate commits.
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /**
     * The overload is chosen by the argument's static type: put(k, 5) stores an int and put(k, 5L)
     * a long. Reading back with the other type's getter throws ClassCastException.
     */
    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static void put(String key, long value) {
        putLong(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}

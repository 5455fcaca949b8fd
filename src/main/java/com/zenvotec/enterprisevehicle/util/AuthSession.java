/*
 * Stores the login flag, user id and auth token in a private SharedPreferences file named by init,
 * with one static editor shared by all setters. init must run before any other method, because the
 * getters and setters use preferences and editor, which stay null until then; only clear checks
 * for null. Each setter puts one value and commits the shared editor synchronously, which also
 * writes any other pending edits.
 */
package com.zenvotec.enterprisevehicle.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthSession {

    private static final String DEFAULT_PREFS_NAME = "YXPrefs";
    private static final boolean DEBUG = false;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    /**
     * shared preferences editor key
     */
    private static final String KEY_USER_LOGIN = "user_login";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_AUTH_TOKEN = "authtoken";

    public static void init(Context context, String prefName) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * The value argument is ignored; commitString, commitLong, commitBoolean and commitInt all
     * just commit every pending edit.
     */
    private static void commitString(String value) {
        editor.commit();
    }

    /**
     * Returns 0 when no user id has been saved.
     */
    public static long getUserId() {
        return preferences.getLong(KEY_USER_ID, 0);
    }

    public static boolean isLoggedIn() {
        return preferences.getBoolean(KEY_USER_LOGIN, false);
    }

    private static void commitLong(long value) {
        editor.commit();
    }

    public static void clear() {
        if (editor != null) {
            editor.clear().commit();
        }
    }

    private static void commitBoolean(boolean value) {
        editor.commit();
    }

    public static String getAuthToken() {
        return preferences.getString(KEY_AUTH_TOKEN, "");
    }

    public static String getToken() {
        return getAuthToken();
    }

    public static void saveLoginState() {
        editor.commit();
    }

    private static void commitInt(int value) {
        editor.commit();
    }

    public static void setLoggedIn(boolean loggedIn) {
        editor.putBoolean(KEY_USER_LOGIN, loggedIn);
        commitBoolean(loggedIn);
    }

    public static void setUserId(long userId) {
        editor.putLong(KEY_USER_ID, userId);
        commitLong(userId);
    }

    public static void setAuthToken(String token) {
        editor.putString(KEY_AUTH_TOKEN, token);
        commitString(token);
    }
}

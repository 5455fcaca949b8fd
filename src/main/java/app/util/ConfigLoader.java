/*
 * Eagerly created singleton; init keeps the application context rather than the caller's, so no
 * activity is held.
 */
package app.util;

import android.content.Context;

/**
 * Holds the application context for the app's configuration, set once at start.
 */
public class ConfigLoader {

    private static final ConfigLoader instance = new ConfigLoader();

    private Context context;

    public static ConfigLoader getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}

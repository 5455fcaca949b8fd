/*
 * Stand-in for LitePal's LitePalApplication (org.litepal), which no registry here serves: the Application that
 * keeps itself as the context that LitePal and the app read through getContext().
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context context;

    public LitePalApplication() {
        context = this;
    }

    public static Context getContext() {
        // Before any LitePalApplication has been constructed, this stub returns null, whereas
        // LitePal's getContext throws its GlobalException.
        return context;
    }
}

/*
 * Builds a navigation intent for one point and starts it from the given activity, trying the AMap
 * app first and falling back to a geo: address.
 */
package app.map;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 导航到指定位置: opens the AMap app's navigation to the point when it is installed, otherwise any
 * map app that takes a geo: address.
 */
public class NavigationLauncher {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    private final Activity activity;

    public NavigationLauncher(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param lat latitude in map (GCJ-02) coordinates
     * @param lon longitude in map (GCJ-02) coordinates
     */
    public void navigate(double lat, double lon) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + activity.getPackageName() + "&lat=" + lat + "&lon=" + lon + "&dev=0&style=2"));
        // Pinning the package means resolveActivity can find only AMap, so it returns null when
        // AMap is not installed.
        intent.setPackage(AMAP_PACKAGE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Repeating the coordinates after q= makes the map app mark the point instead of only
            // centring on it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon));
        }
        activity.startActivity(intent);
    }
}

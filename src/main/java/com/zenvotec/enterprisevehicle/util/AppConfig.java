/*
 * Holds app-wide settings: a server address overridable by a system property, a preferences name,
 * and an enabled flag.
 */
package com.zenvotec.enterprisevehicle.util;

public class AppConfig {
    /**
     * 服务器地址
     */
    public static final String SERVER_URL = System.getProperty("elecvehicle.server", "https://203.0.113.1:8083/app/");
    
    /**
     * app preference name
     */
    public static final String PREFS_NAME = "yxprefs";

    private static Boolean enabled = true;

    public static boolean isEnabled() {
        // A null flag reads as disabled, so unboxing never throws.
        return enabled == null ? false : enabled;
    }
}

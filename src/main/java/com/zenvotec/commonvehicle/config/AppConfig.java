/*
 * Holds a server base URL and a debug flag.
 */
package com.zenvotec.commonvehicle.config;

public class AppConfig {
    /**
     * This is read once at class load, and the elecvehicle.server system property overrides the
     * default.
     */
    public static final String BASE_URL = System.getProperty("elecvehicle.server", "https://203.0.113.1:8083/app/");

    private static Boolean debugMode = true;
    public static boolean isDebugMode(){
        if(debugMode == null){
            return false;
        }
        return debugMode;
    }
}

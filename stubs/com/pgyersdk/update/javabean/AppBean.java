/*
 * Stand-in for the Pgyer app-distribution SDK (com.pgyersdk.update), an outside update service that cannot be had here: a published version of the app.
 */
package com.pgyersdk.update.javabean;

/**
 * Both getters always return null here.
 */
public class AppBean {

    private String versionName;
    private String downloadURL;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}

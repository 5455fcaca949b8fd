/*
 * Stand-in for the Pgyer app-distribution SDK (com.pgyersdk.update), an outside update service that cannot be had here: told the result of an update check.
 */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onUpdateAvailable(AppBean appBean);

    void onNoUpdateAvailable();

    void checkUpdateFailed(Exception e);
}

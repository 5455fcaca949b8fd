/*
 * Stand-in for the Pgyer app-distribution SDK (com.pgyersdk.update), an outside update service that cannot be had here: the check always reports that no
 * update is available, so there is never anything to download.
 */
package com.pgyersdk.update;

public class PgyUpdateManager {

    /**
     * Sets up an update check and runs it with register().
     */
    public static class Builder {

        private UpdateManagerListener listener;

        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean canRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean delete) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Answers at once inside register(), where the SDK answers after a network check; the
         * setters above keep nothing.
         */
        public void register() {
            if (listener != null) {
                listener.onNoUpdateAvailable();
            }
        }
    }

    /**
     * Downloads nothing: the stand-in publishes no version.
     */
    public static void downLoadApk(String url) {
    }
}

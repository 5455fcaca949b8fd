/*
 * Receives DownloadTask's progress updates and its single final outcome.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

public interface DownloadCallback {
    void onFailure();

    void onProgress(int progress);

    void onSuccess();

    void onPause();

    void onCancel();
}

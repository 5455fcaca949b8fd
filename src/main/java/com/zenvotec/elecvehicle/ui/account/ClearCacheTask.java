/*
 * Runnable that deletes all local database tables through DbHelper, so LoginPresenter can run the
 * wipe on a background thread.
 */
package com.zenvotec.elecvehicle.ui.account;

import com.zenvotec.elecvehicle.config.DbHelper;

class ClearCacheTask implements Runnable {
    final LoginPresenter presenter;

    ClearCacheTask(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DbHelper.deleteAllTables();
    }
}

/*
 * Runnable that deletes all local database tables through DbHelper on whichever thread runs it.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.config.DbHelper;

/**
 * Clear local database.
 */
class ClearCacheRunnable implements Runnable {
    final LocationPresenter presenter;

    ClearCacheRunnable(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DbHelper.deleteAllTables();
    }

}

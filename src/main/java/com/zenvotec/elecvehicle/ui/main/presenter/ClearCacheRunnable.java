/*
 * Wraps DbHelper.deleteAllTables() in a Runnable so the wipe of every table can be posted to a
 * thread or executor.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.config.DbHelper;

class ClearCacheRunnable implements Runnable {
    final MainPresenter presenter;

    ClearCacheRunnable(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        DbHelper.deleteAllTables();
    }
}

/*
 * Runnable that deletes all database tables through DbHelper when it runs.
 */
package com.zenvotec.elecvehicle;

import com.zenvotec.elecvehicle.config.DbHelper;

class StartActivityTask implements Runnable {

    final StartActivity activity;

    StartActivityTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DbHelper.deleteAllTables();
    }
}

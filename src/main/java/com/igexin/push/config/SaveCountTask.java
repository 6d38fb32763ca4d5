/*
 * Stores only the bcCount field under id 15 when the queued DbTask runs, as String.valueOf text.
 */
package com.igexin.push.config;

import com.igexin.push.db.DbTask;

class SaveCountTask extends DbTask {

    final ConfigStore dbHelper;

    SaveCountTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_BC_COUNT_ID, String.valueOf(ConfigValues.bcCount));
    }
}

/*
 * Stores only the bcSecondCount field under id 16 when run, as String.valueOf text, e.g. "null"
 * for a null value.
 */
package com.igexin.push.config;

import com.igexin.push.db.DbTask;

class SaveSecondaryCountTask extends DbTask {

    final ConfigStore dbHelper;

    SaveSecondaryCountTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_BC_SECOND_COUNT_ID, String.valueOf(ConfigValues.bcSecondCount));
    }
}

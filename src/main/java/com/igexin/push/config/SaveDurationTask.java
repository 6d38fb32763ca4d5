/*
 * Stores only the heartbeat interval under id 3 when run; the nrpt duration under id 12 is left
 * untouched.
 */
package com.igexin.push.config;

import com.igexin.push.db.DbTask;

class SaveDurationTask extends DbTask {

    final ConfigStore dbHelper;

    SaveDurationTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_HEARTBEAT_INTERVAL_ID, String.valueOf(ConfigValues.heartbeatInterval));
    }
}

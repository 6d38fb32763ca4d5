package com.igexin.push.config;

import com.igexin.push.db.DbTask;

/**
 * Reads every stored row back into ConfigValues when the task manager runs it.
 */
class ConfigSyncTask extends DbTask {

    final ConfigStore dbHelper;

    ConfigSyncTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public void execute() {
        dbHelper.onLoad(db);
    }
}

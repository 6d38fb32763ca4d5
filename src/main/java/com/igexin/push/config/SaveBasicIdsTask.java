/*
 * Writes the app id and app key id rows through the db handle that DbTask provides; null values
 * are stored as the text "null".
 */
package com.igexin.push.config;

import com.igexin.push.db.DbTask;

class SaveBasicIdsTask extends DbTask {

    final ConfigStore dbHelper;

    SaveBasicIdsTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_APP_ID, String.valueOf(ConfigValues.appId));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_APP_KEY_ID, String.valueOf(ConfigValues.appKeyId));
    }
}

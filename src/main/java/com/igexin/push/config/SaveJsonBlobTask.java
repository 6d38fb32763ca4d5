/*
 * Serializes the in-memory blacklist to JSON with ConfigParser, encrypts it with
 * CoreState.cryptoKey and stores the bytes under id 20, which ConfigStore.onLoad decrypts and
 * parses back.
 */
package com.igexin.push.config;

import com.igexin.base.util.crypto.CryptoUtil;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.parser.ConfigParser;
import com.igexin.push.db.DbTask;

class SaveJsonBlobTask extends DbTask {

    final ConfigStore dbHelper;

    SaveJsonBlobTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        // A null blacklist writes nothing, leaving any earlier row for id 20 in place.
        if (ConfigValues.originBlacklist != null) {
            ConfigParser parser = ConfigParser.getInstance();
            String json = parser.serialize(ConfigValues.originBlacklist);
            byte[] encryptedJson = CryptoUtil.encrypt(json.getBytes(), CoreState.cryptoKey);
            dbHelper.saveBytesEntry(db, ConfigStore.CONFIG_ORIGIN_BL_TASKID, encryptedJson);
        }
    }
}

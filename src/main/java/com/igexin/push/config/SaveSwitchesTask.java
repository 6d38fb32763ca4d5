/*
 * Writes most text settings plus the two encrypted strings, ids 21 and 22, in one DbTask run, in
 * the order listed. App id, app key id, id 16 and the blacklist are left to their own tasks. Text
 * goes through String.valueOf and blobs through CryptoUtil.encrypt with CoreState.cryptoKey,
 * matching how ConfigStore.onLoad reads each id back.
 */
package com.igexin.push.config;

import com.igexin.base.util.crypto.CryptoUtil;
import com.igexin.push.core.CoreState;
import com.igexin.push.db.DbTask;

class SaveSwitchesTask extends DbTask {

    final ConfigStore dbHelper;

    SaveSwitchesTask(ConfigStore dbHelper) {
        this.dbHelper = dbHelper;

    }

    @Override
    public void execute() {
        // Boolean and Long fields are written as their text form, e.g. true becomes "true" and
        // null becomes "null", which onLoad parses back.
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_SREACHECK_SWITCH_ID, String.valueOf(ConfigValues.sreacheckSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_ISREG_SWITCH_ID, String.valueOf(ConfigValues.isregSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_ACTR_SWITCH_ID, String.valueOf(ConfigValues.actrSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_PCHN_SWITCH_ID, String.valueOf(ConfigValues.pchnSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_ACS_SWITCH_ID, String.valueOf(ConfigValues.acsSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_OTBC_SWITCH_ID, String.valueOf(ConfigValues.otbcSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_MMADC_SWITCH_ID, String.valueOf(ConfigValues.mmadcSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_NRPT_SWITCH_ID, String.valueOf(ConfigValues.nrptSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_NRPT_DURATION_ID, String.valueOf(ConfigValues.nrptDuration));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_AAPC_SWITCH_ID, String.valueOf(ConfigValues.aapcSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_LAPC_SWITCH_ID, String.valueOf(ConfigValues.lapcSwitch));
        // Ids 15 and 3 are also written by SaveCountTask and SaveDurationTask; whichever task runs
        // last leaves its value in the row.
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_BC_COUNT_ID, String.valueOf(ConfigValues.bcCount));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_HEARTBEAT_INTERVAL_ID, String.valueOf(ConfigValues.heartbeatInterval));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_CCS_SWITCH_ID, String.valueOf(ConfigValues.ccsSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_ENCRYPT_SWITCH_ID, String.valueOf(ConfigValues.encryptSwitch));
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_PERM_MANAGER, String.valueOf(ConfigValues.permManager));
        // blGameStrategy and gdprContent must be non-null, since getBytes is called on them
        // directly; an exception here stops the remaining writes, including id 23 below.
        dbHelper.saveBytesEntry(db, ConfigStore.CONFIG_BL_GAME_STRATEGY_ID,
                CryptoUtil.encrypt(ConfigValues.blGameStrategy.getBytes(), CoreState.cryptoKey));
        dbHelper.saveBytesEntry(db, ConfigStore.CONFIG_GDPR_CONTENT_ID,
                CryptoUtil.encrypt(ConfigValues.gdprContent.getBytes(), CoreState.cryptoKey));
        // Id 23 is written only by this task, and only after both blobs succeed.
        dbHelper.saveStringEntry(db, ConfigStore.CONFIG_DEFAULT_CHANNEL_RECEIVE_SWITCH_ID, String.valueOf(ConfigValues.defaultChannelReceiveSwitch));

    }
}

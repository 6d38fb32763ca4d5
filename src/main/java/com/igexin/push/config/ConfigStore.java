/*
 * Persists push settings held in static ConfigValues fields to a "config" SQLite table with one
 * row per integer id, and reads them back. onLoad walks every row in id order, turns the text
 * "null" back into null or leaves the current default, and decrypts the three blob ids with
 * CoreState.cryptoKey. The public save and load methods do no database work themselves but queue
 * DbTask subclasses on TaskManager, and those tasks supply the database handle. After loading, a
 * saved-version mismatch deletes the blacklist files and resets the stored version and timestamp.
 */
package com.igexin.push.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.base.util.crypto.CryptoUtil;
import com.igexin.base.util.task.TaskManager;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.bean.ResourceEntry;
import com.igexin.push.core.parser.ConfigParser;
import com.igexin.push.core.storage.StateStore;
import com.igexin.push.core.storage.TableHandler;

import java.io.File;

import org.json.JSONObject;

/**
 * Implements TableHandler so the database layer can call onCreate, onLoad and onSave; stored rows
 * are matched to fields only by these ids, so an id's number must not change once rows exist.
 */
public class ConfigStore implements TableHandler {
    /**
     * onLoad reads ids 20 to 22 with getBlob and every other id with getString, so a new id stored
     * as bytes must also be added to that check.
     */
    static final int CONFIG_APP_ID = 1;
    static final int CONFIG_APP_KEY_ID = 2;
    static final int CONFIG_HEARTBEAT_INTERVAL_ID = 3;
    static final int CONFIG_SREACHECK_SWITCH_ID = 4;
    static final int CONFIG_ISREG_SWITCH_ID = 5;
    static final int CONFIG_ACTR_SWITCH_ID = 6;
    static final int CONFIG_PCHN_SWITCH_ID = 7;
    static final int CONFIG_ACS_SWITCH_ID = 8;
    static final int CONFIG_OTBC_SWITCH_ID = 9;
    static final int CONFIG_MMADC_SWITCH_ID = 10;
    static final int CONFIG_NRPT_SWITCH_ID = 11;
    static final int CONFIG_NRPT_DURATION_ID = 12;
    static final int CONFIG_AAPC_SWITCH_ID = 13;
    static final int CONFIG_LAPC_SWITCH_ID = 14;
    static final int CONFIG_BC_COUNT_ID = 15;
    static final int CONFIG_BC_SECOND_COUNT_ID = 16;
    static final int CONFIG_CCS_SWITCH_ID = 17;
    static final int CONFIG_ENCRYPT_SWITCH_ID = 18;
    static final int CONFIG_PERM_MANAGER = 19;
    static final int CONFIG_ORIGIN_BL_TASKID = 20;
    static final int CONFIG_BL_GAME_STRATEGY_ID = 21;
    static final int CONFIG_GDPR_CONTENT_ID = 22;
    static final int CONFIG_DEFAULT_CHANNEL_RECEIVE_SWITCH_ID = 23;

    /**
     * Created lazily by getInstance; every queued task receives this object as its dbHelper.
     */
    private static ConfigStore instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }

    /**
     * Deletes the row for one id; the id is bound as text, e.g. 12 becomes "12".
     */
    final void deleteEntry(SQLiteDatabase db, int id) {
        db.delete("config", "id = ?", new String[]{id + ""});
    }

    /**
     * SQLiteDatabase.replace issues INSERT OR REPLACE, so a row that clashes on a unique key is
     * overwritten instead of raising an error; onLoad reads this value back with getString.
     */
    void saveStringEntry(SQLiteDatabase db, int id, String value) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("value", value);
        db.replace("config", null, cv);
    }

    /**
     * Same write as saveStringEntry but with a byte array, which SQLite keeps as a blob; in this
     * code only the encrypted ids 20, 21 and 22 go through it.
     */
    void saveBytesEntry(SQLiteDatabase db, int id, byte[] value) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("value", value);
        db.replace("config", null, cv);
    }

    /**
     * Creates nothing, so the config table with its id and value columns must already exist before
     * onLoad or any save task runs.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Queues ConfigSyncTask, which reads every stored row back into ConfigValues.
     */
    public void loadConfig() {
        // Passes the flags (true, false), the same pair saveJsonBlob uses, while the narrower save
        // methods pass (false, true).
        TaskManager.getInstance().addTask(new ConfigSyncTask(this), true, false);
    }

    @Override
    public void onLoad(SQLiteDatabase db) {
        // Declared outside the try so the finally block can close it even when the query or a
        // single row fails.
        Cursor cursor = null;
        try {
            // Ordering by id applies rows in ascending id order, e.g. app id 1 before heartbeat
            // interval 3.
            cursor = db.rawQuery("select id, value from config order by id", null);
            // Both holders live across loop iterations and each row assigns only one of them, so
            // each case must read the holder its own id was loaded into.
            String valueStr = null;
            byte[] valueBytes = null;
            while (cursor != null && cursor.moveToNext()) {
                int id = cursor.getInt(0);
                // Unknown ids also take the getString branch and are then ignored by the switch
                // default.
                if (id == CONFIG_ORIGIN_BL_TASKID || id == CONFIG_BL_GAME_STRATEGY_ID || id == CONFIG_GDPR_CONTENT_ID) {
                    // These entries are stored as encrypted blobs
                    valueBytes = cursor.getBlob(1);
                } else {
                    valueStr = cursor.getString(1);
                }
                // Text rows were written with String.valueOf, so a null field was stored as the
                // text "null"; each text case checks for that before parsing.
                switch (id) {
                    case CONFIG_APP_ID:
                        // For ids 1, 2 and 3, "null" resets the field to null, while for the later
                        // text ids it leaves the field's current value; e.g. "12345" gives Integer
                        // 12345, and non-numeric text throws NumberFormatException, which ends the
                        // loop in the catch below.
                        ConfigValues.appId = valueStr.equals("null") ? null : Integer.valueOf(valueStr);
                        break;
                    case CONFIG_APP_KEY_ID:
                        ConfigValues.appKeyId = valueStr.equals("null") ? null : Integer.valueOf(valueStr);
                        break;
                    case CONFIG_HEARTBEAT_INTERVAL_ID:
                        ConfigValues.heartbeatInterval = valueStr.equals("null") ? null : Long.valueOf(valueStr);
                        break;
                    case CONFIG_SREACHECK_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            // Boolean.valueOf gives true only for "true" in any letter case; any
                            // other text, such as "1", gives false.
                            ConfigValues.sreacheckSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_ISREG_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.isregSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_ACTR_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.actrSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_PCHN_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.pchnSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_ACS_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.acsSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_OTBC_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.otbcSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_MMADC_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.mmadcSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_NRPT_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.nrptSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_NRPT_DURATION_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.nrptDuration = Long.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_AAPC_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.aapcSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_LAPC_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.lapcSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_BC_COUNT_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.bcCount = Integer.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_BC_SECOND_COUNT_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.bcSecondCount = Integer.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_CCS_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.ccsSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_ENCRYPT_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.encryptSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_PERM_MANAGER:
                        if (!valueStr.equals("null")) {
                            ConfigValues.permManager = Boolean.valueOf(valueStr);
                        }
                        break;
                    case CONFIG_ORIGIN_BL_TASKID:
                        if (valueBytes != null) {
                            // The blob was produced from json.getBytes() in SaveJsonBlobTask, so
                            // it is decrypted with the same key and decoded with the same default
                            // charset; ConfigParser's result replaces the whole in-memory
                            // blacklist.
                            byte[] jsonBytes = CryptoUtil.decrypt(valueBytes, CoreState.cryptoKey);
                            String jsonBlackListData = new String(jsonBytes);
                            ConfigValues.originBlacklist = ConfigParser.getInstance().parse(new JSONObject(jsonBlackListData));
                        }
                        break;
                    case CONFIG_BL_GAME_STRATEGY_ID:
                        if (valueBytes != null) {
                            // Decrypted the same way as the blacklist but kept as a plain string
                            // without parsing; id 22 below does the same for gdprContent.
                            ConfigValues.blGameStrategy = new String(CryptoUtil.decrypt(valueBytes, CoreState.cryptoKey));
                        }
                        break;
                    case CONFIG_GDPR_CONTENT_ID:
                        if (valueBytes != null) {
                            ConfigValues.gdprContent = new String(CryptoUtil.decrypt(valueBytes, CoreState.cryptoKey));
                        }
                        break;
                    case CONFIG_DEFAULT_CHANNEL_RECEIVE_SWITCH_ID:
                        if (!valueStr.equals("null")) {
                            ConfigValues.defaultChannelReceiveSwitch = Boolean.valueOf(valueStr);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs after an exception too; the empty catch drops the error, so rows after a
            // failing one stay unloaded while earlier rows keep the values they already set.
            if (cursor != null) {
                cursor.close();
            }
        }
        // On a version change, drop the stored blacklist together with its files
        if (!"2.3.0.0".equals(CoreState.savedVersion)) {
            // Files are deleted and the blacklist row rewritten only when a blacklist was loaded;
            // without one, only the version and timestamp are reset.
            if (ConfigValues.originBlacklist != null) {
                if (ConfigValues.originBlacklist.getEntries().size() > 0) {
                    // Each entry names a file under CoreState.dataDir, e.g. fileName "a.dat" gives
                    // dataDir + "/a.dat"; absent files are skipped and the delete result is not
                    // checked.
                    for (Object key : ConfigValues.originBlacklist.getEntries().keySet()) {
                        ResourceEntry entry = (ResourceEntry) ConfigValues.originBlacklist.getEntries().get(key);
                        String fileName = entry.getFileName();
                        String path = CoreState.dataDir + "/" + fileName;
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
                // SaveJsonBlobTask writes only when originBlacklist is non-null, so with the field
                // cleared here the queued task stores nothing.
                ConfigValues.originBlacklist = null;
                saveJsonBlob();
            }
            // Saving the current version string means this cleanup runs only when the stored
            // version differs; the timestamp is also set to 0.
            StateStore.getInstance().saveVersion("2.3.0.0");
            StateStore.getInstance().saveTimestamp(0);
        }
    }

    public void saveBasicIds() {
        // Writes only ids 1 and 2, app id and app key id.
        TaskManager.getInstance().addTask(new SaveBasicIdsTask(this), false, true);
    }

    /**
     * Writes the plain-text fields directly on the given database. The encrypted ids are not
     * written here.
     */
    @Override
    public void onSave(SQLiteDatabase db) {
        // A null Integer or Long field is written as the text "null", which onLoad maps back.
        saveStringEntry(db, CONFIG_APP_ID, String.valueOf(ConfigValues.appId));
        saveStringEntry(db, CONFIG_APP_KEY_ID, String.valueOf(ConfigValues.appKeyId));
        saveStringEntry(db, CONFIG_HEARTBEAT_INTERVAL_ID, String.valueOf(ConfigValues.heartbeatInterval));
        saveStringEntry(db, CONFIG_SREACHECK_SWITCH_ID, String.valueOf(ConfigValues.sreacheckSwitch));
        saveStringEntry(db, CONFIG_ISREG_SWITCH_ID, String.valueOf(ConfigValues.isregSwitch));
        saveStringEntry(db, CONFIG_ACTR_SWITCH_ID, String.valueOf(ConfigValues.actrSwitch));
        saveStringEntry(db, CONFIG_PCHN_SWITCH_ID, String.valueOf(ConfigValues.pchnSwitch));
        saveStringEntry(db, CONFIG_ACS_SWITCH_ID, String.valueOf(ConfigValues.acsSwitch));
        saveStringEntry(db, CONFIG_OTBC_SWITCH_ID, String.valueOf(ConfigValues.otbcSwitch));
        saveStringEntry(db, CONFIG_MMADC_SWITCH_ID, String.valueOf(ConfigValues.mmadcSwitch));
        saveStringEntry(db, CONFIG_NRPT_SWITCH_ID, String.valueOf(ConfigValues.nrptSwitch));
        saveStringEntry(db, CONFIG_NRPT_DURATION_ID, String.valueOf(ConfigValues.nrptDuration));
        saveStringEntry(db, CONFIG_AAPC_SWITCH_ID, String.valueOf(ConfigValues.aapcSwitch));
        saveStringEntry(db, CONFIG_LAPC_SWITCH_ID, String.valueOf(ConfigValues.lapcSwitch));
        saveStringEntry(db, CONFIG_BC_COUNT_ID, String.valueOf(ConfigValues.bcCount));
        saveStringEntry(db, CONFIG_BC_SECOND_COUNT_ID, String.valueOf(ConfigValues.bcSecondCount));
        saveStringEntry(db, CONFIG_CCS_SWITCH_ID, String.valueOf(ConfigValues.ccsSwitch));
        saveStringEntry(db, CONFIG_ENCRYPT_SWITCH_ID, String.valueOf(ConfigValues.encryptSwitch));
        // Id 23 is not written here although onLoad reads it as text; in this code only
        // SaveSwitchesTask stores it.
        saveStringEntry(db, CONFIG_PERM_MANAGER, String.valueOf(ConfigValues.permManager));
    }

    public void saveCountConfig() {
        // Writes id 15 alone; id 16 is saved by saveSecondaryCount.
        TaskManager.getInstance().addTask(new SaveCountTask(this), false, true);
    }

    public void saveSecondaryCount() {
        TaskManager.getInstance().addTask(new SaveSecondaryCountTask(this), false, true);
    }

    public void saveDurationConfig() {
        // Writes the heartbeat interval, id 3, not nrptDuration, id 12.
        TaskManager.getInstance().addTask(new SaveDurationTask(this), false, true);
    }

    public void saveSwitches() {
        // SaveSwitchesTask is the broad write: it also covers ids 15 and 3 and the encrypted ids
        // 21 and 22, but not app id, app key id, id 16 or the blacklist.
        TaskManager.getInstance().addTask(new SaveSwitchesTask(this), false, true);
    }

    /**
     * Queues the encrypted blacklist write, with the same flags as loadConfig.
     */
    public void saveJsonBlob() {
        // The blacklist row, id 20, is written only through this task.
        TaskManager.getInstance().addTask(new SaveJsonBlobTask(this), true, false);
    }
}

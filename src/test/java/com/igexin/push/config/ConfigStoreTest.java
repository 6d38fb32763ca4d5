/*
 * Round-trips push configuration through ConfigStore's database. Values and nulls saved by onSave
 * come back with loadConfig, and each save method's queued write lands in push.db with its blob
 * rows not in plain text. A changed saved version makes loading drop the blacklist and delete its
 * file. Work goes through TaskManager, so each test drains the queue before checking anything.
 */
package com.igexin.push.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.base.util.task.TaskManager;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.bean.Blacklist;
import com.igexin.push.core.bean.ResourceEntry;
import com.igexin.push.db.DbTask;

import examples.PushConfigExample;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final ConfigStore store = ConfigStore.getInstance();

    @Before
    public void setUp() {
        // Pointing dataDir at the temp folder gives every test its own push.db and resource files.
        CoreState.dataDir = tmp.getRoot().getPath();
        CoreState.cryptoKey = "test key";
        CoreState.savedVersion = "2.3.0.0";
        // Clears any blacklist an earlier test left in the shared static state.
        ConfigValues.originBlacklist = null;
        ConfigValues.blGameStrategy = "strategy";
        ConfigValues.gdprContent = "gdpr";
    }

    @Test
    public void onSaveThenLoadConfigRestoresValuesAndNulls() throws Exception {
        // The saved state is nulls for appId and heartbeatInterval, plus a count and a switch. The
        // values set after the save must all be overwritten by the load.
        ConfigValues.appId = null;
        ConfigValues.heartbeatInterval = null;
        ConfigValues.bcSecondCount = 7;
        ConfigValues.ccsSwitch = true;
        TaskManager.getInstance().addTask(new DbTask() {
            @Override
            public void execute() {
                store.onSave(db);
            }
        }, false, true);
        // Draining runs the queued DbTask, so the rows exist before the in-memory values change.
        PushConfigExample.drain();
        ConfigValues.appId = 5;
        ConfigValues.heartbeatInterval = 9L;
        ConfigValues.bcSecondCount = null;
        ConfigValues.ccsSwitch = false;
        store.loadConfig();
        PushConfigExample.drain();
        assertNull(ConfigValues.appId);
        assertNull(ConfigValues.heartbeatInterval);
        assertEquals(Integer.valueOf(7), ConfigValues.bcSecondCount);
        assertTrue(ConfigValues.ccsSwitch);
    }

    @Test
    public void queuedSavesWriteTheirRowsWithBlobsEncrypted() throws Exception {
        ConfigValues.originBlacklist = new Blacklist();
        ConfigValues.originBlacklist.getEntries().put("k", new ResourceEntry("k.png"));
        store.saveBasicIds();
        store.saveCountConfig();
        store.saveSecondaryCount();
        store.saveDurationConfig();
        store.saveSwitches();
        store.saveJsonBlob();
        PushConfigExample.drain();
        Map<Integer, byte[]> rows = new HashMap<Integer, byte[]>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(tmp.getRoot(), "push.db").getPath(), null, 0);
        Cursor c = db.rawQuery("select id, value from config", null);
        while (c.moveToNext()) {
            rows.put(c.getInt(0), c.getBlob(1));
        }
        c.close();
        db.close();
        // Together, the six save calls are expected to leave 23 rows in config.
        assertEquals(23, rows.size());
        // ISO-8859-1 turns each byte into one char, so the plain-text search runs over the raw
        // blob bytes.
        assertFalse(new String(rows.get(ConfigStore.CONFIG_ORIGIN_BL_TASKID), "ISO-8859-1").contains("k.png"));
        assertFalse(new String(rows.get(ConfigStore.CONFIG_GDPR_CONTENT_ID), "ISO-8859-1").contains("gdpr"));
    }

    @Test
    public void changedVersionDropsBlacklistAndItsFiles() throws Exception {
        File file = tmp.newFile("ad.png");
        ConfigValues.originBlacklist = new Blacklist();
        ConfigValues.originBlacklist.getEntries().put("ad", new ResourceEntry("ad.png"));
        // There is no drain before loadConfig, so the drain below runs both the queued blob save
        // and the load.
        store.saveJsonBlob();
        CoreState.savedVersion = "2.2.0.0";
        store.loadConfig();
        PushConfigExample.drain();
        assertFalse(file.exists());
        assertNull(ConfigValues.originBlacklist);
        assertEquals("2.3.0.0", CoreState.savedVersion);
        // Draining again keeps that write from running after the temp folder is gone.
        PushConfigExample.drain(); // the save that onLoad queued
    }
}

/*
 * Fills the static ConfigValues fields, saves them into the config table of push.db, clears them,
 * and reads them back through ConfigStore, printing the values at each stage. Saving and loading
 * run as tasks on the TaskManager thread, so drain must run after each batch before anything reads
 * the database or the fields. CoreState.dataDir must be set first, since each DbTask opens push.db
 * under that folder.
 */
package examples;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.base.util.task.TaskManager;
import com.igexin.push.config.ConfigStore;
import com.igexin.push.config.ConfigValues;
import com.igexin.push.core.CoreState;
import com.igexin.push.core.bean.Blacklist;
import com.igexin.push.core.bean.ResourceEntry;
import com.igexin.push.db.DbTask;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Push config store example: sets ConfigValues, saves them (onSave and the queued saves), prints
 * the stored rows (the blobs are ciphertext), clears the values, loads them back and prints them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushConfigExample {

    @Test
    public void saveAndLoad() throws Exception {
        File dir = new File("target/examples/push");
        dir.mkdirs();
        // Deleting the database leaves only this run's rows; DbTask recreates the file and the
        // config table when it first runs.
        new File(dir, "push.db").delete();
        CoreState.dataDir = dir.getPath();
        CoreState.cryptoKey = "example key";
        CoreState.savedVersion = "2.3.0.0";

        ConfigValues.appId = 1234;
        ConfigValues.appKeyId = null;
        ConfigValues.heartbeatInterval = 240000L;
        ConfigValues.bcCount = 3;
        ConfigValues.bcSecondCount = 7;
        ConfigValues.isregSwitch = true;
        ConfigValues.encryptSwitch = true;
        ConfigValues.nrptDuration = 600;
        ConfigValues.blGameStrategy = "{\"games\":[\"go\"]}";
        ConfigValues.gdprContent = "consent given";
        ConfigValues.defaultChannelReceiveSwitch = true;
        ConfigValues.originBlacklist = new Blacklist();
        ConfigValues.originBlacklist.getEntries().put("ad1", new ResourceEntry("ad1.png"));
        System.out.println("before save: " + values());

        final ConfigStore store = ConfigStore.getInstance();
        // The two boolean flags are ignored by TaskManager, and DbTask runs execute inside one
        // transaction on push.db, committing only if execute returns without throwing.
        TaskManager.getInstance().addTask(new DbTask() {
            @Override
            public void execute() {
                store.onSave(db);
            }
        }, false, true);
        store.saveSwitches();
        store.saveJsonBlob();
        // The saves run on the push-tasks thread, so without this wait printRows could open a file
        // with no rows yet, or no file at all.
        drain();
        printRows(new File(dir, "push.db"));

        // The chained assignment shows these three fields are reference types, so null here means
        // unset rather than zero; the loaded line shows which ones loadConfig restores.
        ConfigValues.appId = ConfigValues.bcCount = ConfigValues.bcSecondCount = null;
        ConfigValues.heartbeatInterval = null;
        ConfigValues.isregSwitch = ConfigValues.encryptSwitch = ConfigValues.defaultChannelReceiveSwitch = false;
        ConfigValues.nrptDuration = 0;
        ConfigValues.blGameStrategy = ConfigValues.gdprContent = null;
        ConfigValues.originBlacklist = null;
        System.out.println("cleared:     " + values());

        store.loadConfig();
        drain();
        System.out.println("loaded:      " + values());
    }

    /** Waits until the task manager has run everything queued before. */
    public static void drain() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // TaskManager runs tasks one at a time in the order they were added, so this latch task
        // runs only after every earlier task has finished.
        TaskManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        }, false, false);
        // A stuck task fails the test after 10 seconds instead of hanging it.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("tasks did not finish");
        }
    }

    static String values() {
        return "appId=" + ConfigValues.appId + " appKeyId=" + ConfigValues.appKeyId
                + " heartbeat=" + ConfigValues.heartbeatInterval + " bcCount=" + ConfigValues.bcCount
                + " bcSecondCount=" + ConfigValues.bcSecondCount + " isreg=" + ConfigValues.isregSwitch
                + " encrypt=" + ConfigValues.encryptSwitch + " nrptDuration=" + ConfigValues.nrptDuration
                + " defaultChannel=" + ConfigValues.defaultChannelReceiveSwitch
                + " blGameStrategy=" + ConfigValues.blGameStrategy + " gdpr=" + ConfigValues.gdprContent
                + " blacklist=" + (ConfigValues.originBlacklist == null ? null
                        : ConfigValues.originBlacklist.getEntries().keySet());
    }

    private static void printRows(File db) {
        // Opened read-only, after each DbTask has already closed its own handle.
        SQLiteDatabase sqlite = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = sqlite.rawQuery("select id, value from config order by id", null);
        StringBuilder rows = new StringBuilder("stored rows:");
        while (c.moveToNext()) {
            rows.append(' ').append(c.getInt(0)).append('=');
            // A blob is printed as its length plus a 12-byte preview, with bytes outside 0x20 to
            // 0x7e shown as dots; for example, 48 bytes print as blob[48 bytes, ...............].
            // Any other column type is printed as text.
            if (c.getType(1) == Cursor.FIELD_TYPE_BLOB) {
                rows.append("blob[").append(c.getBlob(1).length).append(" bytes, ")
                        .append(new String(c.getBlob(1), 0, 12, java.nio.charset.StandardCharsets.ISO_8859_1)
                                .replaceAll("[^\\x20-\\x7e]", "."))
                        .append("...]");
            } else {
                rows.append(c.getString(1));
            }
        }
        c.close();
        sqlite.close();
        System.out.println(rows);
    }
}

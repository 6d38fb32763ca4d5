/*
 * Opens and caches one SQLite file at directory plus name, and brings it to the fixed target
 * version 3 through the subclass's onCreate or onUpgrade. getReadableDatabase reuses any open
 * handle, otherwise tries getWritableDatabase and falls back to a read-only open; both return null
 * when FileUtils reports no storage.
 */
package com.ixnonia.handsgo.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixnonia.handsgo.util.DebugConfig;
import com.ixnonia.handsgo.util.FileUtils;
import com.ixnonia.handsgo.util.Logger;

import java.io.File;

public abstract class AbstractDatabaseHelper {
    private static final String TAG = SQLiteOpenHelper.class.getSimpleName();
    private final String directory;
    private final String name;
    private final String path;
    private final int version;
    private final SQLiteDatabase.CursorFactory factory;
    private SQLiteDatabase database = null;
    private boolean initializing = false;

    public AbstractDatabaseHelper(String directory, String name) {
    	// A trailing slash is added when missing so that directory + name forms a path, e.g.
    	// "/data/x" and "handsgo.db" give "/data/x/handsgo.db".
    	if (directory.endsWith("/")){
    		this.directory = directory;
    	} else {
    		this.directory = directory + "/";
    	}
        this.name = name;
		path = this.directory + this.name;
		factory = null;
		version = 3;
    }
    public final synchronized SQLiteDatabase getWritableDatabase() {

    	SQLiteDatabase retDatabase = null;
		if (database != null && database.isOpen()
				&& !database.isReadOnly()) {
			retDatabase = database;
		} else {
			
			// The flag is set while a file is opened and migrated, so a call from onCreate or
			// onUpgrade back into this method fails instead of recursing.
			if (initializing) {
				throw new IllegalStateException(
						"getWritableDatabase called recursively");
			}
			if (FileUtils.isStorageAvailable()){
				boolean success = false;
				SQLiteDatabase db = null;
				try {
					initializing = true;
					// A missing file goes through the openDatabaseFile hook, which a subclass can
					// override to prepare the directory; an existing file is opened directly.
					if (new File(path).exists() == false){
						db = openDatabaseFile(directory, name);
					} else {
						db = SQLiteDatabase.openOrCreateDatabase(path, factory);
					}
					// With a null from the hook, success stays false, nothing is cached and null
					// is returned.
					if (db == null){
						return null;
					}
					
					int version = db.getVersion();
					if (version != this.version) {
						db.beginTransaction();
						try {
							// Stored version 0 means a new file and runs onCreate; any other
							// mismatch, including a stored version above 3, goes to onUpgrade with
							// the stored and target numbers.
							if (version == 0) {
								onCreate(db);
							} else {
								onUpgrade(db, version, this.version);
							}
							db.setVersion(this.version);
							db.setTransactionSuccessful();
						} finally {
							db.endTransaction();
						}
					}
					
					success = true;
				} finally {
					initializing = false;
					if (success) {
						// A handle cached earlier, such as a read-only one, is closed before the
						// new one replaces it.
						if (database != null) {
							try {database.close();} catch (Exception e) { }
						}
						database = db;
						retDatabase = database;
					} else {
						if (db != null)
							db.close();
					}
				}
			}
		}
		return retDatabase;
	}
    public SQLiteDatabase openDatabaseFile(String directory, String name) {
		return SQLiteDatabase.openOrCreateDatabase(directory + name, factory);
	}
	public abstract void onCreate(SQLiteDatabase db);
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	public final synchronized SQLiteDatabase getReadableDatabase() {

		SQLiteDatabase retDatabase = null;
		if (database != null && database.isOpen()) {
			retDatabase = database;
		} else {
	        if (initializing) {
	            throw new IllegalStateException("getReadableDatabase called recursively");
	        }

	        if (FileUtils.isStorageAvailable()){
		        try {
		            // A writable handle is preferred; only an SQLiteException leads to the
		            // read-only attempt below, and a null result is returned as it is.
		            return getWritableDatabase();
		        } catch (SQLiteException e) {
		            if (path == null) {
		                throw e;
		            }
		            Logger.log(TAG, "Couldn't open " + path + " for writing (will try read-only):", e);
		        }

		        SQLiteDatabase db = null;
		        try {
		            initializing = true;
		            String path = this.path;
		            db = SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READONLY);
		            // A read-only file cannot be migrated, so any stored version other than 3 is
		            // an error.
		            if (db.getVersion() != version) {
		                throw new SQLiteException("Can't upgrade read-only database from version " +
		                        db.getVersion() + " to " + version + ": " + path);
		            }
		            if (DebugConfig.enabled) {
		                Log.w(TAG, "Opened " + path + " in read-only mode");
		            }
		            database = db;
		            retDatabase = database;
		        } finally {
		            initializing = false;
		            // The handle is closed only when it was not stored, that is when the version
		            // check threw.
		            if (db != null && db != database) {
		                db.close();
		            }
		        }
	        }
		}
		return retDatabase;
	}
}

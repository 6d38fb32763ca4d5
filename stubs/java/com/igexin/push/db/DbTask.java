/*
 * Stand-in for the Getui push SDK's database task (no registry serves the SDK): when the task
 * manager runs it, it opens the SDK's database (push.db under CoreState.dataDir, holding the
 * config table), runs execute() on it in one transaction and closes it.
 */
package com.igexin.push.db;

import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.core.CoreState;

import java.io.File;

public abstract class DbTask implements Runnable {
	protected SQLiteDatabase db;

	public abstract void execute();

	@Override
	public final void run() {
		db = SQLiteDatabase.openOrCreateDatabase(new File(CoreState.dataDir, "push.db"), null);
		try {
			db.execSQL("create table if not exists config (id integer primary key, value)");
			db.beginTransaction();
			try {
				execute();
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} finally {
			db.close();
		}
	}
}

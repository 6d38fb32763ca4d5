/*
 * Stand-in for the Getui push SDK's table handler interface (no registry serves the SDK).
 */
package com.igexin.push.core.storage;

import android.database.sqlite.SQLiteDatabase;

public interface TableHandler {
	void onCreate(SQLiteDatabase db);

	void onLoad(SQLiteDatabase db);

	void onSave(SQLiteDatabase db);
}

/*
 * Loads every group row, then fills each group with the favorite records whose groupId matches its
 * id, keeping the order in which the table returns the groups.
 */
package com.ixnonia.handsgo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.handsgo.model.Group;

import java.util.ArrayList;

/**
 * Reads the collection's groups, each with the collected records it holds.
 */
final class GroupDao {

	static ArrayList<Group> loadAll() {
		ArrayList<Group> groups = new ArrayList<Group>();
		SQLiteDatabase db = ChessDao.acquireReadableDatabase();
		Cursor cursor = null;
		try {
			if (db != null) {
				cursor = db.rawQuery("select * from ChessManualGroup", null);
				while (cursor.moveToNext()) {
					Group group = new Group();
					group.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					group.setName(cursor.getString(cursor.getColumnIndex("name")));
					groups.add(group);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			// The database is released before the loop below, because each OnlineManualDao.query
			// call there acquires and releases it on its own.
			ChessDao.releaseDatabase(db);
		}
		// With no database the groups list is empty, so no record query runs.
		for (Group group : groups) {
			group.getChessManuals().addAll(OnlineManualDao.query(
					"select * from FavoriteChessManual where groupId = ?",
					new String[] { String.valueOf(group.getId()) }));
		}
		return groups;
	}
}

/*
 * Turns rows of the record tables into ChessManual objects. loadByBelong picks one server list by
 * its belong number. query is shared with the favorite, history and group readers; it maps each
 * row's columns onto a manual while holding the database from ChessDao.
 */
package com.ixnonia.handsgo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;

/**
 * Reads back the record lists that ChessDao.saveOnlineManuals kept for each server list.
 */
public final class OnlineManualDao {

	/**
	 * The number is passed as a bound argument, so belong 3 runs the query with the arguments
	 * {"3"}.
	 */
	public static ArrayList<ChessManual> loadByBelong(int belong) {
		return query("select * from OnlineChessManual where belong = ?",
				new String[] { String.valueOf(belong) });
	}

	/** Runs a query on a record table under the read lock; no database gives an empty list. */
	static ArrayList<ChessManual> query(String sql, String[] args) {
		ArrayList<ChessManual> manuals = new ArrayList<ChessManual>();
		SQLiteDatabase db = ChessDao.acquireReadableDatabase();
		Cursor cursor = null;
		try {
			// When no database can be had, no query runs and the empty list is returned;
			// releaseDatabase is still called, with null.
			if (db != null) {
				cursor = db.rawQuery(sql, args);
				while (cursor.moveToNext()) {
					ChessManual cm = new ChessManual();
					cm.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					cm.setSgfUrl(cursor.getString(cursor.getColumnIndex("sgfUrl")));
					cm.setBlackName(cursor.getString(cursor.getColumnIndex("blackName")));
					cm.setWhiteName(cursor.getString(cursor.getColumnIndex("whiteName")));
					cm.setMatchName(cursor.getString(cursor.getColumnIndex("matchName")));
					cm.setMatchResult(cursor.getString(cursor.getColumnIndex("matchResult")));
					cm.setMatchTime(cursor.getString(cursor.getColumnIndex("matchTime")));
					cm.setCharset(cursor.getString(cursor.getColumnIndex("charset")));
					cm.setSgfContent(cursor.getString(cursor.getColumnIndex("sgfContent")));
					cm.setType(cursor.getInt(cursor.getColumnIndex("type")));
					cm.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
					manuals.add(cm);
				}
			}
		} finally {
			// The cursor is closed and the database released even when a read throws.
			if (cursor != null) {
				cursor.close();
			}
			ChessDao.releaseDatabase(db);
		}
		return manuals;
	}
}

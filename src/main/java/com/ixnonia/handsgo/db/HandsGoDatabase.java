/*
 * Concrete helper for "handsgo.db" in the directory FileUtils.getDirectory(3) gives: it creates
 * the file, defines five tables and upgrades older files by running the table creation again.
 * Every CREATE uses IF NOT EXISTS, so running it again leaves existing tables and rows alone.
 */
package com.ixnonia.handsgo.db;

import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.handsgo.util.FileUtils;

import java.io.File;

public final class HandsGoDatabase extends AbstractDatabaseHelper {
	
	public HandsGoDatabase(){
		super(FileUtils.getDirectory(3),"handsgo.db");
	}
	
	@Override
	public final SQLiteDatabase openDatabaseFile(String directory, String name)
	{
		// Called by getWritableDatabase when the file is missing; null is returned when FileUtils
		// reports no storage, which makes getWritableDatabase return null as well.
		SQLiteDatabase db = null;
		if (FileUtils.isStorageAvailable()){
			File dirFiel = new File(directory);
			if (!dirFiel.exists()){
				dirFiel.mkdirs();
			}
			File dbFile = new File(directory + name);
			// A file already at the path is deleted, so the result starts as an empty database at
			// version 0 and getWritableDatabase then runs onCreate.
			if(dbFile.exists()){
				dbFile.delete();
			}
			db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		}
		return db;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Favorite, history and online records share the same columns; OnlineChessManual adds
		// belong to split lists by key, and ChessVideo uses belong for the type passed to
		// saveVideos.
		db.execSQL("CREATE TABLE IF NOT EXISTS FavoriteChessManual(_id integer primary key autoincrement,"
				+ "sgfUrl varchar(256),"
				+ "blackName varchar(256),"
				+ "whiteName varchar(256),"
				+ "matchName varchar(256),"
				+ "matchResult varchar(256),"
				+ "matchTime varchar(256),"
				+ "charset varchar(256),"
				+ "sgfContent text,"
				+ "type integer DEFAULT (0),"
				+ "groupId integer DEFAULT (0))");
		db.execSQL("CREATE TABLE IF NOT EXISTS HistoryChessManual(_id integer primary key autoincrement,"
				+ "sgfUrl varchar(256),"
				+ "blackName varchar(256),"
				+ "whiteName varchar(256),"
				+ "matchName varchar(256),"
				+ "matchResult varchar(256),"
				+ "matchTime varchar(256),"
				+ "charset varchar(256),"
				+ "sgfContent text,"
				+ "type integer DEFAULT (0),"
				+ "groupId integer DEFAULT (0))");
		db.execSQL("CREATE TABLE IF NOT EXISTS ChessManualGroup(_id integer primary key autoincrement,"
				+ "name varchar(256))");
		db.execSQL("CREATE TABLE IF NOT EXISTS OnlineChessManual(_id integer primary key autoincrement,"
				+ "sgfUrl varchar(256),"
				+ "blackName varchar(256),"
				+ "whiteName varchar(256),"
				+ "matchName varchar(256),"
				+ "matchResult varchar(256),"
				+ "matchTime varchar(256),"
				+ "charset varchar(256),"
				+ "sgfContent text,"
				+ "type integer DEFAULT (0),"
				+ "groupId integer DEFAULT (0),"
				+ "belong integer DEFAULT (0))");
		db.execSQL("CREATE TABLE IF NOT EXISTS ChessVideo(_id integer primary key autoincrement,"
				+ "videoUrl varchar(256),"
				+ "videoImageUrl varchar(256),"
				+ "videoTitle varchar(256),"
				+ "videoWatchCount integer DEFAULT (0),"
				+ "groupId integer DEFAULT (0),"
				+ "belong integer DEFAULT (0))");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Creating every table first means an upgrade from any older version ends with all five
		// tables; e.g. from version 1 the OnlineChessManual and ChessVideo tables are added while
		// existing rows stay.
		onCreate(db);
		if (newVersion > oldVersion) {
			try {
				if (oldVersion < 2) {
					db.execSQL("CREATE TABLE IF NOT EXISTS OnlineChessManual(_id integer primary key autoincrement,"
							+ "sgfUrl varchar(256),"
							+ "blackName varchar(256),"
							+ "whiteName varchar(256),"
							+ "matchName varchar(256),"
							+ "matchResult varchar(256),"
							+ "matchTime varchar(256),"
							+ "charset varchar(256),"
							+ "sgfContent text,"
							+ "type integer DEFAULT (0),"
							+ "groupId integer DEFAULT (0),"
							+ "belong integer DEFAULT (0))");
				}
				if (oldVersion < 3) {
					db.execSQL("CREATE TABLE IF NOT EXISTS ChessVideo(_id integer primary key autoincrement,"
							+ "videoUrl varchar(256),"
							+ "videoImageUrl varchar(256),"
							+ "videoTitle varchar(256),"
							+ "videoWatchCount integer DEFAULT (0),"
							+ "groupId integer DEFAULT (0),"
							+ "belong integer DEFAULT (0))");
				}
			} catch (Exception e) {
				// A failure in the version steps drops all five tables, losing stored favorites,
				// history, groups, online lists and videos, and recreates them empty.
				db.execSQL("DROP TABLE IF EXISTS FavoriteChessManual");
				db.execSQL("DROP TABLE IF EXISTS HistoryChessManual");
				db.execSQL("DROP TABLE IF EXISTS ChessManualGroup");
				db.execSQL("DROP TABLE IF EXISTS OnlineChessManual");
				db.execSQL("DROP TABLE IF EXISTS ChessVideo");
				onCreate(db);
			}
			// getWritableDatabase sets the version again after this returns, also on a downgrade,
			// where this block is skipped.
			db.setVersion(newVersion);
		}
	}
}

/*
 * Maps each ChessVideo row of one category, chosen by its belong number, onto a ChessVideo, and
 * holds the database from ChessDao only while the cursor is read.
 */
package com.ixnonia.handsgo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixnonia.handsgo.model.ChessVideo;

import java.util.ArrayList;

/**
 * Reads back the video lists that ChessDao.saveVideos kept for each category.
 */
public final class VideoDao {

	public static ArrayList<ChessVideo> loadByBelong(int belong) {
		ArrayList<ChessVideo> videos = new ArrayList<ChessVideo>();
		SQLiteDatabase db = ChessDao.acquireReadableDatabase();
		Cursor cursor = null;
		try {
			// Without a database the loop is skipped and an empty list is returned.
			if (db != null) {
				cursor = db.rawQuery("select * from ChessVideo where belong = ?",
						new String[] { String.valueOf(belong) });
				while (cursor.moveToNext()) {
					ChessVideo video = new ChessVideo();
					video.setVideoUrl(cursor.getString(cursor.getColumnIndex("videoUrl")));
					video.setVideoImageUrl(cursor.getString(cursor.getColumnIndex("videoImageUrl")));
					video.setVideoTitle(cursor.getString(cursor.getColumnIndex("videoTitle")));
					video.setVideoWatchCount(cursor.getInt(cursor.getColumnIndex("videoWatchCount")));
					video.setGroupId(cursor.getInt(cursor.getColumnIndex("groupId")));
					videos.add(video);
				}
			}
		} finally {
			// Closing in finally frees the cursor and releases the database even if a column read
			// throws.
			if (cursor != null) {
				cursor.close();
			}
			ChessDao.releaseDatabase(db);
		}
		return videos;
	}
}

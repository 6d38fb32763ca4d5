/*
 * Lists every collected record, using OnlineManualDao.query for the locking and the row mapping.
 */
package com.ixnonia.handsgo.db;

import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;

/**
 * Reads the collected records.
 */
final class FavoriteManualDao {

	static ArrayList<ChessManual> loadAll() {
		return OnlineManualDao.query("select * from FavoriteChessManual", null);
	}
}

package com.ixnonia.handsgo.db;

import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;

/**
 * Reads the records viewed, newest first.
 */
final class HistoryManualDao {

	static ArrayList<ChessManual> loadAll() {
		return OnlineManualDao.query("select * from HistoryChessManual order by _id desc", null);
	}
}

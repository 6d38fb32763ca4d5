/*
 * Holds the viewing history in one list that refresh empties and refills from ChessDao.getHistory.
 * canRemove deletes one entry and then reloads. There is no paging or background loading, so both
 * loading flags are always false.
 */
package com.ixnonia.handsgo.manuals.source;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.io.manualsearch.CachedManualSource;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;

/**
 * The records viewed, as kept in the database, newest first; an entry can be deleted.
 */
public final class HistoryRecords implements ManualTask {

	private static final long serialVersionUID = 1L;

	private ArrayList<ChessManual> manuals = new ArrayList<ChessManual>();
	private CachedManualSource source = new CachedManualSource();

	@Override
	public ArrayList<ChessManual> getManuals() {
		return manuals;
	}

	@Override
	public ManualSource getSource() {
		return source;
	}

	@Override
	public boolean refresh() {
		// The list is refilled in place, so a list a screen got from getManuals follows each
		// reload.
		manuals.clear();
		manuals.addAll(ChessDao.getHistory());
		return true;
	}

	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public boolean isLoadingMore() {
		return false;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean canRemove(ChessManual manual) {
		// The && skips the refresh when the delete fails, leaving the list unchanged and returning
		// false.
		return ChessDao.deleteHistory(manual) && refresh();
	}

	@Override
	public boolean loadNextPage() {
		return false;
	}

	@Override
	public boolean canSave() {
		return false;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void addBuiltIn() {
		// Restoring is a reload, because the history is read only from the database.
		refresh();
	}
}

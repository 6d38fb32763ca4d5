/*
 * Mirrors the collection tables in two lists, groups and collected records, which refresh empties
 * and refills from ChessDao. canRemove deletes a favorite and then reloads, and addBuiltIn just
 * reloads. Nothing pages or loads in the background, so both loading flags stay false and
 * loadNextPage does nothing.
 */
package com.ixnonia.handsgo.manuals.source;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.io.manualsearch.LocalManualSource;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Group;

import java.util.ArrayList;

/**
 * The collection: its groups with their records, as kept in the database. The lists are updated
 * in place, so the screens that show them see each change.
 */
public final class CollectionTask implements ManualTask {

	private static final long serialVersionUID = 1L;

	private ArrayList<ChessManual> manuals = new ArrayList<ChessManual>();
	private ArrayList<Group> groups = new ArrayList<Group>();
	private LocalManualSource source = new LocalManualSource();

	public ArrayList<Group> getGroups() {
		return groups;
	}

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
		// Clearing and refilling the same list objects keeps any list already handed out by
		// getGroups or getManuals current.
		groups.clear();
		groups.addAll(ChessDao.getGroups());
		manuals.clear();
		manuals.addAll(ChessDao.getFavorites());
		// This is always true, so a chain such as delete && refresh fails only when the ChessDao
		// call fails.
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
		return ChessDao.deleteFavorite(manual) && refresh();
	}

	@Override
	public boolean loadNextPage() {
		return false;
	}

	@Override
	public boolean canSave() {
		return true;
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void addBuiltIn() {
		// The collection has no separate stored copy, so restoring means reloading, and repeated
		// calls do not duplicate entries.
		refresh();
	}
}

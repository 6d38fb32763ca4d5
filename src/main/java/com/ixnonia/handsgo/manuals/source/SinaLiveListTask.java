/*
 * Keeps a list of chess manuals fetched through UserApi under the "live" key and reports an
 * ArchiveManualSource as its source. refresh replaces the list and stores it with ChessDao under
 * tag 7, the same tag addBuiltIn reads back from OnlineManualDao, so a stored list can be restored
 * without fetching. Paging, deletion and saving are never offered.
 */
package com.ixnonia.handsgo.manuals.source;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.io.manualsearch.ArchiveManualSource;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.task.UserApi;

import java.io.IOException;
import java.util.ArrayList;

public final class SinaLiveListTask implements ManualTask {

	private static final long serialVersionUID = 1L;

	private ArrayList<ChessManual> manuals;
	private ArchiveManualSource cache;

	public SinaLiveListTask() {
		this.manuals = new ArrayList<ChessManual>();
		this.cache = new ArchiveManualSource();
	}

	@Override
	public ArrayList<ChessManual> getManuals() {
		return manuals;
	}

	@Override
	public ManualSource getSource() {
		return cache;
	}

	/**
	 * Reads the same "live" flag that refresh checks, so while this returns true, refresh does
	 * nothing and returns false.
	 */
	@Override
	public boolean isLoading() {
		return UserApi.getInstance().isLoading("live");
	}

	@Override
	public boolean isLoadingMore() {
		return false;
	}

	@Override
	public boolean canDelete() {
		return false;
	}

	@Override
	public boolean canRemove(ChessManual manual) {
		return false;
	}

	@Override
	public boolean loadNextPage() {
		return false;
	}

	/**
	 * Fetches only while the "live" flag is off. An empty result or an IOException leaves both the
	 * current list and the stored copy untouched and returns false.
	 */
	@Override
	public boolean refresh() {
		boolean added = false;
		if (!UserApi.getInstance().isLoading("live")) {
			try {
				ArrayList<ChessManual> manuals = UserApi.getInstance().loadManuals("live");
				if (!manuals.isEmpty()) {
					this.manuals.clear();
					this.manuals.addAll(manuals);
					ChessDao.saveOnlineManuals(this.manuals, 7);
					added = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return added;
	}

	@Override
	public boolean canSave() {
		return false;
	}

	@Override
	public boolean hasMore() {
		return true;
	}

	public void addBuiltIn() {
		this.manuals.addAll(OnlineManualDao.loadByBelong(7));
	}
}

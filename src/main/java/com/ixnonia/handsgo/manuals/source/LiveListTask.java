/*
 * Base for the one-page record lists. Each subclass passes a type key for UserApi and a belong tag
 * for the stored copy. refresh replaces the list with what UserApi loads for the type and saves it
 * under the tag, and addBuiltIn appends what OnlineManualDao holds under that tag. The in-progress
 * state is kept by UserApi per type, not by this object.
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

/**
 * A one-page list that UserApi loads under its type, kept in the database under its belong tag,
 * as SinaLiveListTask does for "live".
 */
abstract class LiveListTask implements ManualTask {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the key for UserApi's load and loading state, for example "hot" in HotListTask.
	 */
	private final String type;
	/**
	 * refresh saves under this tag and addBuiltIn reads from it, for example 5 for hot and 6 for
	 * china.
	 */
	private final int belong;
	private ArrayList<ChessManual> manuals = new ArrayList<ChessManual>();
	private ArchiveManualSource cache = new ArchiveManualSource();

	LiveListTask(String type, int belong) {
		this.type = type;
		this.belong = belong;
	}

	@Override
	public ArrayList<ChessManual> getManuals() {
		return manuals;
	}

	@Override
	public ManualSource getSource() {
		return cache;
	}

	@Override
	public boolean isLoading() {
		return UserApi.getInstance().isLoading(type);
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

	@Override
	public boolean refresh() {
		boolean added = false;
		// While UserApi is still loading this type, refresh returns false without fetching.
		if (!UserApi.getInstance().isLoading(type)) {
			try {
				ArrayList<ChessManual> loaded = UserApi.getInstance().loadManuals(type);
				// An empty result or an IOException keeps both the current list and the stored
				// copy.
				if (!loaded.isEmpty()) {
					manuals.clear();
					manuals.addAll(loaded);
					ChessDao.saveOnlineManuals(manuals, belong);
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
		return false;
	}

	@Override
	public void addBuiltIn() {
		// This appends without clearing, so calling it after a refresh can list records twice.
		manuals.addAll(OnlineManualDao.loadByBelong(belong));
	}
}

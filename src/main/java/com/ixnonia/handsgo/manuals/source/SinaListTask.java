/*
 * Loads manuals page by page from a SinaManualSearcher, counting pages from 0. refresh starts over
 * at page 0, replaces the list and stores it with ChessDao under tag 0, which addBuiltIn later
 * reads back from OnlineManualDao. loadNextPage appends the following page. The loading and
 * loadingMore flags keep overlapping calls of the same kind from running twice, and isLoading
 * reports the first of them.
 */
package com.ixnonia.handsgo.manuals.source;

import android.content.Context;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.io.manualsearch.SinaManualSearcher;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;

public final class SinaListTask implements ManualTask {

	private static final long serialVersionUID = 1L;

	private boolean loading;
	private boolean loadingMore;
	private int pageIndex;

	private ArrayList<ChessManual> manuals;
	private SinaManualSearcher pager;

	public SinaListTask() {
		this.pageIndex = 0;
		this.manuals = new ArrayList<ChessManual>();
		this.pager = new SinaManualSearcher();
	}

	@Override
	public ArrayList<ChessManual> getManuals() {
		return manuals;
	}

	@Override
	public ManualSource getSource() {
		return pager;
	}

	/**
	 * Replaces the list only when page 0 comes back non-empty, so a failed or empty fetch keeps
	 * the old manuals and returns false.
	 */
	@Override
	public boolean refresh() {
		boolean added = false;
		if (!loading) {
			loading = true;
			try {
				Context context = HandsGoApplication.getContext();
				ArrayList<ChessManual> manuals = pager.search(context, 0);
				if (!manuals.isEmpty()) {
					pageIndex = 0;
					this.manuals.clear();
					this.manuals.addAll(manuals);
					ChessDao.saveOnlineManuals(this.manuals, 0);
					added = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			loading = false;
		}
		return added;
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public boolean isLoadingMore() {
		return loadingMore;
	}

	@Override
	public boolean canDelete() {
		return true;
	}

	@Override
	public boolean canRemove(ChessManual manual) {
		return false;
	}

	/**
	 * Asks for pageIndex + 1 and advances the index only on a non-empty page. For example, an
	 * index of 0 requests page 1, and an empty page 1 leaves the index at 0.
	 */
	@Override
	public boolean loadNextPage() {
		boolean added = false;
		if (!loadingMore) {
			loadingMore = true;
			try {
				Context context = HandsGoApplication.getContext();
				ArrayList<ChessManual> manuals = pager.search(context, pageIndex + 1);
				if (!manuals.isEmpty()) {
					pageIndex = pageIndex + 1;
					this.manuals.addAll(manuals);
					added = true;
				}

			} catch (IOException e) {
				e.printStackTrace();
			}
			loadingMore = false;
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
		this.manuals.addAll(OnlineManualDao.loadByBelong(0));
	}
}

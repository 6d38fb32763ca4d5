/*
 * Collects manuals from a XgooManualSearcher in zero-based pages. refresh fetches page 0, swaps it
 * in for the whole list and persists it through ChessDao under tag 2. addBuiltIn appends whatever
 * OnlineManualDao holds for that same tag. loadNextPage extends the list with the next page. Each
 * kind of load is guarded by its own flag so it cannot start again while already running.
 */
package com.ixnonia.handsgo.manuals.source;

import android.content.Context;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.io.manualsearch.XgooManualSearcher;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;

public final class XgooListTask implements ManualTask {

	private static final long serialVersionUID = 1L;

	private boolean loading;
	private boolean loadingMore;
	private int pageIndex;

	private ArrayList<ChessManual> manuals;
	private XgooManualSearcher pager;

	public XgooListTask() {
		this.pageIndex = 0;
		this.manuals = new ArrayList<ChessManual>();
		this.pager = new XgooManualSearcher();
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
	 * Returns true only when page 0 held manuals. In that case pageIndex is reset to 0 before
	 * later page loads continue from it.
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
					ChessDao.saveOnlineManuals(this.manuals, 2);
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
	 * Appends the page after pageIndex. For example, pageIndex 2 fetches page 3 and moves to 3
	 * only if that page is non-empty, while an IOException is printed and the method returns
	 * false.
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
		this.manuals.addAll(OnlineManualDao.loadByBelong(2));
	}
}

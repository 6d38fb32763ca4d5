/*
 * Pages through manuals from an EweiqiKeywordSearcher, numbering pages from 1, and keeps them in
 * one growing list. refresh and refreshSilently both reload page 1 and replace the list, but only
 * refresh also stores it with ChessDao under tag 3. addBuiltIn reads tag 3 back through
 * OnlineManualDao. loadNextPage appends the page after pageIndex. The loading and loadingMore flags
 * each stop a second call of the same kind from starting while one runs, but a refresh and a page
 * load can still overlap.
 */
package com.ixnonia.handsgo.manuals.source;

import android.content.Context;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.io.manualsearch.EweiqiKeywordSearcher;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;

public final class EweiqiListTask implements PagedManualTask {

	private static final long serialVersionUID = 1L;

	private boolean loading;
	private boolean loadingMore;
	/**
	 * Last page successfully fetched: it starts at 1, either refresh resets it to 1, and it moves
	 * forward only when a further page comes back non-empty.
	 */
	private int pageIndex;

	private ArrayList<ChessManual> manuals;
	private EweiqiKeywordSearcher pager;

	public EweiqiListTask() {
		this.pageIndex = 1;
		this.manuals = new ArrayList<ChessManual>();
		this.pager = new EweiqiKeywordSearcher();
	}

	@Override
	public ArrayList<ChessManual> getManuals() {
		return manuals;
	}

	@Override
	public ManualSource getSource() {
		return pager;
	}

	@Override
	public boolean refresh() {
		boolean added = false;
		// A call made while another refresh has the flag set returns false at once without
		// searching. The flag is cleared after the catch, so an IOException does not leave it
		// stuck.
		if (!loading) {
			loading = true;
			try {
				Context context = HandsGoApplication.getContext();
				ArrayList<ChessManual> manuals = pager.search(context, 1);
				if (!manuals.isEmpty()) {
					pageIndex = 1;
					this.manuals.clear();
					this.manuals.addAll(manuals);
					ChessDao.saveOnlineManuals(this.manuals, 3);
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
	public boolean refreshSilently() {
		boolean added = false;
		if (!loading) {
			loading = true;
			try {
				Context context = HandsGoApplication.getContext();
				ArrayList<ChessManual> manuals = pager.search(context, 1);
				if (!manuals.isEmpty()) {
					pageIndex = 1;
					this.manuals.clear();
					this.manuals.addAll(manuals);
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
		// Returns the in-progress flag, so this is true only while a refresh or silent refresh is
		// running.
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
	 * For example, with pageIndex 1 this requests page 2. If page 2 has manuals they are appended
	 * and pageIndex becomes 2. An empty page or an IOException leaves pageIndex at 1, so the next
	 * call asks for page 2 again.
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
		this.manuals.addAll(OnlineManualDao.loadByBelong(3));
	}
}

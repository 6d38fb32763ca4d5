/*
 * Pages through manuals from a TomManualSearcher, numbering pages from 1, and keeps every fetched
 * page in one list. refresh and refreshSilently each fetch page 1 and replace the list and the
 * page counter, and only refresh also stores the list with ChessDao under tag 1. addBuiltIn
 * appends what OnlineManualDao holds for tag 1. loadNextPage requests the page after pageIndex and
 * appends it. Separate loading and loadingMore flags keep a second call of the same kind from
 * starting while one is running.
 */
package com.ixnonia.handsgo.manuals.source;

import android.content.Context;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.io.manualsearch.TomManualSearcher;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;

public final class TomListTask implements PagedManualTask {

	private static final long serialVersionUID = 1L;

	private boolean loading;
	private boolean loadingMore;
	/**
	 * Last page fetched, starting at 1. It is advanced only after a non-empty page and returns to
	 * 1 on any successful refresh.
	 */
	private int pageIndex;
	private ArrayList<ChessManual> manuals;
	private TomManualSearcher pager;

	public TomListTask() {
		this.pageIndex = 1;
		this.manuals = new ArrayList<ChessManual>();
		this.pager = new TomManualSearcher();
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
		if (!loading) {
			loading = true;
			try {
				Context context = HandsGoApplication.getContext();
				ArrayList<ChessManual> manuals = pager.search(context, 1);
				if (!manuals.isEmpty()) {
					pageIndex = 1;
					this.manuals.clear();
					this.manuals.addAll(manuals);
					ChessDao.saveOnlineManuals(this.manuals, 1);
					added = true;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			loading = false;
		}
		return added;
	}

	/**
	 * Differs from refresh only in skipping the ChessDao write, so the stored tag-1 copy is not
	 * replaced.
	 */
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

	/**
	 * Returns the in-progress flag of the refresh methods, not whether any manuals are present.
	 */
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
	 * Example: pageIndex 3 requests page 4. A non-empty page 4 is appended and pageIndex becomes
	 * 4, while an empty page leaves it at 3 and returns false.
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

	/**
	 * Appends without clearing, so calling this after a refresh, or twice, can put the same
	 * manuals in the list more than once.
	 */
	public void addBuiltIn() {
		this.manuals.addAll(OnlineManualDao.loadByBelong(1));
	}
}

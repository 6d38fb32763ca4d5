/*
 * Pages through the newest manuals from a FlyingFolderSearcher, numbering pages from 0, and keeps
 * them in one list. Both refresh methods fetch page 0 and replace the list and the page counter,
 * and only refresh also stores the result with ChessDao under tag 4. loadNextPage appends the page
 * after pageIndex. Separate loading and loadingMore flags keep a second refresh, or a second page
 * load, from starting while one is running. addBuiltIn restores the stored copy.
 */
package com.ixnonia.handsgo.manuals.source;

import android.content.Context;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.db.OnlineManualDao;
import com.ixnonia.handsgo.io.manualsearch.FlyingFolderSearcher;
import com.ixnonia.handsgo.io.manualsearch.ManualSource;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;

public final class FlyingFolderListTask implements PagedManualTask {

	private static final long serialVersionUID = 1L;

	private boolean loading;
	private boolean loadingMore;
	/**
	 * Zero-based index of the last page fetched. It moves back to 0 on any successful refresh.
	 */
	private int pageIndex;
	private ArrayList<ChessManual> manuals;
	private FlyingFolderSearcher pager;

	public FlyingFolderListTask() {
		this.pageIndex = 0;
		this.manuals = new ArrayList<ChessManual>();
		this.pager = new FlyingFolderSearcher();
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
				ArrayList<ChessManual> manuals = pager.search(context, 0);
				if (!manuals.isEmpty()) {
					pageIndex = 0;
					this.manuals.clear();
					this.manuals.addAll(manuals);
					ChessDao.saveOnlineManuals(this.manuals, 4);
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
	 * Same fetch as refresh but without writing to ChessDao, so the stored tag-4 copy keeps
	 * whatever the last full refresh saved.
	 */
	@Override
	public boolean refreshSilently() {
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
	 * Example: after a refresh, pageIndex is 0, so page 1 is requested and a non-empty result is
	 * appended and sets pageIndex to 1. An empty page or an IOException returns false and leaves
	 * the index for a retry.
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
		this.manuals.addAll(OnlineManualDao.loadByBelong(4));
	}
}

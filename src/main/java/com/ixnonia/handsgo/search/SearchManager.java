package com.ixnonia.handsgo.search;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.io.manualsearch.ManualSearchSource;
import com.ixnonia.handsgo.manuals.source.EweiqiListTask;
import com.ixnonia.handsgo.manuals.source.FlyingFolderListTask;
import com.ixnonia.handsgo.manuals.source.ManualTask;
import com.ixnonia.handsgo.manuals.source.PagedManualTask;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.net.ConnectionType;
import com.ixnonia.handsgo.net.HttpUtil;

import java.util.ArrayList;

/**
 * Keyword search of game records. Engine 0 searches eweiqi (EweiqiListTask), engine 1
 * flyingfolder (FlyingFolderListTask); each search takes a fresh task, whose first page is the result
 * and which pages on in the results screen.
 */
public final class SearchManager {
	private static SearchManager instance;

	private int searchEngine;
	private volatile boolean searching;
	private PagedManualTask searchResult;

	public static synchronized SearchManager getInstance() {
		if (instance == null) {
			instance = new SearchManager();
		}
		return instance;
	}

	public void setSearchEngine(int searchEngine) {
		this.searchEngine = searchEngine;
	}

	public boolean isSearching() {
		return searching;
	}

	/**
	 * Blocks until the first page is in. False when there is no network to search on; an empty
	 * result is still a search that ran.
	 */
	public boolean search(String keyword) {
		searching = true;
		PagedManualTask task = searchEngine == 1 ? new FlyingFolderListTask() : new EweiqiListTask();
		((ManualSearchSource) task.getSource()).setKeyword(keyword);
		task.refreshSilently();
		searchResult = task;
		searching = false;
		return HttpUtil.getNetworkType(HandsGoApplication.getContext()) != ConnectionType.NOTHING;
	}

	public ArrayList<ChessManual> getResults() {
		return searchResult.getManuals();
	}

	public ManualTask getSearchResultList() {
		return searchResult;
	}
}

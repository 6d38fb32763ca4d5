/*
 * Background thread that loads the next page of the activity's search results, then hands display
 * back to the UI thread.
 */
package com.ixnonia.handsgo.ui;

/**
 * 搜索结果的加载线程
 *
 */
final class SearchResultLoader extends Thread {
	final KeywordsResultActivity activity;

	SearchResultLoader(KeywordsResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		
		activity.searchResult.loadNextPage();

		// 数据加载完后切换到主线程更新UI
		activity.runOnUiThread(new ShowPageRunnable(this));
	}
}

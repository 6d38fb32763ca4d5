/*
 * UI-thread step after HotKeywordsThread that passes the fetched keywords to the fragment's hot
 * keyword adapter.
 */
package com.ixnonia.handsgo.ui;

import java.util.ArrayList;

final class HotKeywordsUpdater implements java.lang.Runnable {
	final HotKeywordsThread hotKeywordsThread;

	private final ArrayList hotKeywords;

	HotKeywordsUpdater(HotKeywordsThread aInfo, ArrayList aHotKeywords) {
		hotKeywordsThread = aInfo;
		hotKeywords = aHotKeywords;
	}

	@Override
	public final void run() {
		// A null list leaves the adapter's current keywords as they were.
		if (hotKeywords == null) {
			return;
		}
		hotKeywordsThread.fragment.hotKeywordAdapter.setKeywords(hotKeywords);
	}

}

/*
 * Background thread that fetches the keyword-type hot keywords from UserApi for a keyword search
 * fragment. It hands the list to HotKeywordsUpdater on the UI thread.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;

import com.ixnonia.handsgo.task.UserApi;
import com.ixnonia.handsgo.model.HotKeyword;

import java.util.ArrayList;

final class HotKeywordsThread extends Thread {
	final KeywordSearchFragment fragment;

	HotKeywordsThread(KeywordSearchFragment aFragment) {
		fragment = aFragment;
	}

	@Override
	public final void run() {
		ArrayList<HotKeyword> hotKeywords = UserApi.getInstance()
				.getHotKeywords(HotKeyword.TYPE_KEYWORDS);
		// The fragment can be detached or its activity can finish while the fetch runs. In that
		// case the result is dropped instead of posted.
		Activity activity = fragment.getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.runOnUiThread(new HotKeywordsUpdater(this, hotKeywords));
	}

}

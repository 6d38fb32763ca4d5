/*
 * Runs a keyword search for a keyword search fragment off the UI thread, through the shared
 * SearchManager. A failed call posts a failure toast. A success with results opens
 * KeywordsResultActivity with the manager's result list, and a success with none posts the
 * no-result toast. After any of these the search button animation is cleared.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.content.Intent;

import com.ixnonia.handsgo.search.SearchManager;

final class SearchThread extends Thread {
	final KeywordSearchFragment owner;

	private final String keyword;

	SearchThread(KeywordSearchFragment aHandsGoFragment, String aKeyword) {
		owner = aHandsGoFragment;
		keyword = aKeyword;
	}

	@Override
	public final void run() {
		boolean isSuccessful = SearchManager.getInstance().search(keyword);
		Activity activity = owner.getActivity();
		// Checked only after the search returns, since the fragment can lose its activity while
		// the search runs. In that case nothing is shown and the animation is left as is.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (!isSuccessful) {
			activity.runOnUiThread(new SearchFailureToast(this, activity));
		} else if (!SearchManager.getInstance().getResults().isEmpty()) {
			Intent intent = new Intent(activity, KeywordsResultActivity.class);
			// The list is read back from the SearchManager singleton, which holds what search just
			// stored.
			intent.putExtra("extra_search_result", SearchManager
					.getInstance().getSearchResultList());
			owner.startActivity(intent);
		} else {
			activity.runOnUiThread(new SearchEmptyToast(this));
		}
		// Posted after whichever outcome ran, so the button animation stops on failure, results
		// and no results alike.
		activity.runOnUiThread(new ClearAnimationTask(this));
	}

}

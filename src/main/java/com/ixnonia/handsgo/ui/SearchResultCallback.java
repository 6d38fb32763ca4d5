/*
 * Handles a search result returned to the manual screen. Only a 200 status carrying a non-empty
 * SearchResultList opens ShapeResultActivity with that list under "extra_search_result". Any other
 * status, any other result type, or an empty list shows the no-result toast. If the activity is
 * null or finishing, nothing happens, not even clearing the progress animation.
 */
package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.SearchResultList;
import com.ixnonia.handsgo.net.ResultCallback;
import com.ixnonia.handsgo.net.TaskResult;

final class SearchResultCallback implements ResultCallback {
	final ManualActivity activity;

	SearchResultCallback(ManualActivity aManualActivity) {
		activity = aManualActivity;
	}

	@Override
	public void onResult(TaskResult result) {
		Activity currentActivity = activity;
		if (currentActivity != null && !currentActivity.isFinishing()) {
			// The instanceof test makes the casts below valid. For example, a 200 response holding
			// a different result type falls through to the no-result toast.
			if (result.getStatusCode() == 200
					&& (result.getResult() instanceof SearchResultList)) {
				if (!((SearchResultList) result.getResult()).getSearchResults()
						.isEmpty()) {
					Intent intent = new Intent(currentActivity,
							ShapeResultActivity.class);
					intent.putExtra(
							"extra_search_result",
							(SearchResultList) result.getResult());
					activity.startActivity(intent);
				} else {
					Toast.makeText(currentActivity,
							R.string.no_search_result, Toast.LENGTH_LONG)
							.show();
				}
			} else {
				Toast.makeText(currentActivity, R.string.no_search_result,
						Toast.LENGTH_LONG).show();
			}
			// Reached on every outcome once the activity is live, so the progress animation stops
			// whether a screen opened or a toast showed.
			activity.searchProgress.clearAnimation();
		}
	}

}

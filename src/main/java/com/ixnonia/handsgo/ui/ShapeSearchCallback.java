package com.ixnonia.handsgo.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.SearchResultList;
import com.ixnonia.handsgo.net.ResultCallback;
import com.ixnonia.handsgo.net.TaskResult;

/**
 * Opens the result screen on a non-empty success; otherwise shows the no-result or the network
 * message. Stops the
 * button spin either way.
 */
final class ShapeSearchCallback implements ResultCallback {
	final ShapeSearchClickListener clickListener;
	
	ShapeSearchCallback(ShapeSearchClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onResult(TaskResult taskResult) {
		Activity activity = clickListener.fragment.getActivity();
		
		if (activity == null || activity.isFinishing()) {
			// fragment is detached or the activity is closing
			return;
		}
		
		// Both a 200 status and the expected result type are required; anything else counts as a
		// failure.
		if (taskResult.getStatusCode() == 200 && taskResult.getResult() instanceof SearchResultList) {
			SearchResultList data = (SearchResultList) taskResult.getResult();
			
			// An empty list gets the no-result message.
			if (!data.getSearchResults().isEmpty()) {
				Intent intent = new Intent(activity, ShapeResultActivity.class);
				
				intent.putExtra("extra_search_result", data);
        		clickListener.fragment.startActivity(intent);
			} else {
				Toast.makeText(activity,  R.string.no_search_result, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(activity,  R.string.network_not_available, Toast.LENGTH_LONG).show();
		}
		
		// Skipped by the early return above, so the spin keeps going when the activity is gone.
		clickListener.fragment.searchButton.clearAnimation();
	}
	
}

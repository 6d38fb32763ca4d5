package com.ixnonia.handsgo.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * “显示更多”项目的响应方法
 *
 */
final class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final KeywordsResultActivity activity;
	
	/**
	 * 构造器
	 * @param activity
	 */
	ResultItemClickListener(KeywordsResultActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the row past the last result triggers loadMore, and only while isTaskBusy returns
		// false.
		if (position >= activity.searchResult.getManuals().size()
				&& !KeywordsResultActivity.isTaskBusy(activity)) {
			KeywordsResultActivity.loadMore(activity);
		}
	}
}

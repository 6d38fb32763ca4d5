package com.ixnonia.handsgo.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * “更多”项目的响应方法
 *
 */
final class LoadMoreItemClickListener implements AdapterView.OnItemClickListener {
	final GameRecordFragment fragment;
	/**
	 * 构造器
	 * @param fragment
	 */
	LoadMoreItemClickListener(GameRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position at or past the item count is the extra "more" row; it acts only while
		// isTaskBusy returns false.
		if (position >= fragment.adapter.getItems().size() && !fragment.isTaskBusy()) {
			fragment.loadMore();
		}
	}
}

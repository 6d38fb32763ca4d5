/*
 * Handles taps on the hot keyword list. It looks up the tapped row's HotKeyword through the
 * fragment's adapter and, when one exists, passes its keyword text to
 * KeywordSearchFragment.startSearch.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnonia.handsgo.model.HotKeyword;

final class HotKeywordClickListener implements
		AdapterView.OnItemClickListener {
	final KeywordSearchFragment fragment;

	HotKeywordClickListener(KeywordSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		HotKeyword keyword = fragment.hotKeywordAdapter
				.getHotKeyword(position);
		if (null != keyword) {
			KeywordSearchFragment.startSearch(fragment, keyword.getKeyword());
		}
	}
}

/*
 * On each click, reads the fragment's keyword box, trims surrounding spaces and passes the text to
 * KeywordSearchFragment.startSearch.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
	final KeywordSearchFragment fragment;

	SearchClickListener(KeywordSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		KeywordSearchFragment.startSearch(fragment, fragment.keywordInput.getText().toString().trim());
	}
}

/*
 * Applies a new search engine choice from the spinner. The selected position is saved to
 * preferences and set on SearchManager, so both use the spinner's item order as engine indices.
 * The item's label is then recorded as an analytics event.
 */
package com.ixnonia.handsgo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ixnonia.handsgo.search.SearchManager;
import com.ixnonia.handsgo.task.Analytics;
import com.ixnonia.handsgo.util.Prefs;

final class SearchEngineSelectListener implements
		AdapterView.OnItemSelectedListener {
	final KeywordSearchFragment fragment;

	SearchEngineSelectListener(KeywordSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		Prefs.setSearchEngine(fragment.getActivity(), position);
		SearchManager.getInstance().setSearchEngine(position);
		Analytics.onSearchEvent("关键字搜索引擎:" + fragment.engineSpinner.getSelectedItem().toString());
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

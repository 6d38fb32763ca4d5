/*
 * Shows shape search results passed in through the intent as a SearchResultList under the key
 * extra_search_result. A SearchResultAdapter lists them, and the action bar shows an Up button.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.SearchResultAdapter;
import com.ixnonia.handsgo.model.SearchResultList;

/**
 * 棋形搜索结果
 */
public class ShapeResultActivity extends BaseActivity {
	private SearchResultList searchResult;
	private SearchResultAdapter adapter;
	private ListView resultList;

	@Override
	public final String getPageName() {
		return "棋型搜索结果界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shape_result);
		searchResult = (SearchResultList) getIntent().getSerializableExtra(
				"extra_search_result");
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_shape_search_result);
		adapter = new SearchResultAdapter(this);
		// getSerializableExtra gives null when the extra is missing; in that case no results are
		// handed to the adapter.
		if (null != searchResult) {
			adapter.setSearchResults(searchResult.getSearchResults());
		}
		resultList = (ListView) findViewById(R.id.shape_result_list);
		resultList.setAdapter(adapter);
	}
}

/*
 * Lists keyword search results from the ManualTask passed in the intent, through a
 * MatchListAdapter, and sends item clicks to ResultItemClickListener. The two static helpers let
 * other classes check for a busy search task, which also shows a toast, and start loading more
 * results.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.MatchListAdapter;
import com.ixnonia.handsgo.manuals.source.ManualTask;

public class KeywordsResultActivity extends BaseActivity {
	private ListView listView;
	MatchListAdapter adapter;
	public ManualTask searchResult;

	// 任务忙时提示，并返回 true
	static boolean isTaskBusy(KeywordsResultActivity activity) {
		boolean busy = false;
		if (activity.searchResult.isBusy()) {
			Toast.makeText(activity, R.string.search_loading, Toast.LENGTH_SHORT).show();
			busy = true;
		}
		return busy;
	}

	/**
	 * The adapter is refreshed right after the loader's start returns, so it shows whatever the
	 * task holds at that moment.
	 */
	static void loadMore(KeywordsResultActivity activity) {
		new SearchResultLoader(activity).start();
		activity.adapter.refresh();
	}

	@Override
	public final String getPageName() {
		return "关键字搜索结果界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keywords_result);

		searchResult = (ManualTask) getIntent().getSerializableExtra("extra_search_result");

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_keywords_result);

		listView = (ListView) findViewById(R.id.listview_keywords_result);
		listView.setOnItemClickListener(itemClickListener);

		adapter = new MatchListAdapter(this, searchResult);
		listView.setAdapter(adapter);

	}

	/**
	 * As a field initializer this runs before onCreate, so the listener already exists when it is
	 * attached to the list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ResultItemClickListener(this);

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the list on resume so results loaded while the screen was hidden appear.
		adapter.notifyDataSetChanged();
	}
}

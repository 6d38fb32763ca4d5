/*
 * Shows the history records from TaskRegistry in a MatchListAdapter and reloads them each time the
 * screen comes back into view.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.MatchListAdapter;
import com.ixnonia.handsgo.task.TaskRegistry;
import com.ixnonia.handsgo.manuals.source.HistoryRecords;

public class HistoryActivity extends BaseActivity {
	private ListView listView;
	private HistoryRecords records;
	private MatchListAdapter adapter;

	@Override
	public final String getPageName() {
		return "历史记录界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.tab_history);
		listView = (ListView) findViewById(R.id.lv_match_list);
		// The adapter is built on this same records object, so refreshing it in onResume and then
		// refreshing the adapter updates the list without rebuilding it.
		records = TaskRegistry.getHistoryRecords();

		adapter = new MatchListAdapter(this, records);
		listView.setAdapter(adapter);

	}

	@Override
	public void onResume() {
		super.onResume();
		// The records are reloaded and the adapter refreshed on every resume so games viewed
		// elsewhere show up when returning to this list.
		records.refresh();
		adapter.refresh();
	}

}

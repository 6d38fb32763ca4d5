/*
 * Pull-to-refresh list of live games for one source, whose ManualTask arrives in the
 * "EXTRA_SERVER" argument. onCreate reads the task. onCreateView builds the list over a
 * MatchListAdapter for that task and starts the first load. loadData shows the spinner and runs
 * the task on TaskExecutor with a LiveLoadCallback, which stops the spinner and refreshes the
 * adapter. The adapter is also refreshed on every resume.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.MatchListAdapter;
import com.ixnonia.handsgo.task.TaskExecutor;
import com.ixnonia.handsgo.manuals.source.ManualTask;

public final class LiveFragment extends BaseFragment {

	/**
	 * Package-private because LiveLoadCallback and LiveRefreshListener reach it directly.
	 */
	SwipeRefreshLayout refreshLayout;

	private ListView listView;

	private android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new LiveRefreshListener(
			this);
	
	/**
	 * Created in onCreateView with the same task. The load callback and onResume refresh it.
	 */
	MatchListAdapter adapter;

	/**
	 * Set only in onCreate from the arguments; the adapter, loadData and the refresh listener all
	 * use this one task.
	 */
	ManualTask server;

	final void loadData() {
		// The spinner is shown even when the task is already busy. In that case no second run is
		// queued, and the spinner is left for the running load's callback to stop.
		refreshLayout.setRefreshing(true);
		if (!server.isBusy()) {
			TaskExecutor.getInstance().execute(server,
					new LiveLoadCallback(this));
		}
	}

	@Override
	public final String getPageName() {
		return "直播界面";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			server = (ManualTask) bundle
					.getSerializable("EXTRA_SERVER");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_live, container, false);
		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.refresh);
		refreshLayout.setOnRefreshListener(refreshListener);
		listView = (ListView) view.findViewById(R.id.detail);
		// The adapter is created before loadData, so the callback always has an adapter to
		// refresh.
		adapter = new MatchListAdapter(getActivity(), server);
		listView.setAdapter(adapter);
		loadData();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		adapter.refresh();
	}

}

/*
 * Shows a list of game records for the ManualTask passed in the arguments. The list adapter is
 * built for that task, a pull on the swipe layout goes to RefreshListener2, and a tap on a row
 * goes to LoadMoreItemClickListener. refresh and loadMore hand the same task to TaskExecutor with
 * different callbacks, and the list is redrawn through adapter.refresh.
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
import com.ixnonia.handsgo.manuals.source.ManualTask;
import com.ixnonia.handsgo.task.TaskExecutor;

/**
 * One page of the main screen: the game records of one server, refreshed by a pull and extended
 * by the "more" row. It opens with the copy kept in the database and then reloads.
 */
public final class GameRecordFragment extends BaseFragment {

	SwipeRefreshLayout refreshLayout;

	MatchListAdapter adapter;

	private ManualTask server;

	@Override
	public final String getPageName() {
		return "棋谱列表";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must be read here, before onCreateView builds the adapter and calls refresh with
		// it; the arguments have to hold a ManualTask under EXTRA_SERVER.
		server = (ManualTask) getArguments().getSerializable("EXTRA_SERVER");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_game, container, false);
		refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(new RefreshListener2(this));
		ListView listView = (ListView) view.findViewById(R.id.listview_game);
		adapter = new MatchListAdapter(getActivity(), server);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LoadMoreItemClickListener(this));
		// The first load starts as soon as the view exists.
		refresh();
		return view;
	}

	final boolean isTaskBusy() {
		// The busy state belongs to the task, so a caller can check it before starting another
		// load.
		return server.isBusy();
	}

	final void refresh() {
		// The indicator is turned on before the task is handed over; nothing in this class turns
		// it off.
		refreshLayout.setRefreshing(true);
		TaskExecutor.getInstance().execute(server, new ReloadCallback(this));
	}

	final void loadMore() {
		TaskExecutor.getInstance().executeLoadNextPage(server, new RefreshCallback(this));
		// The list is redrawn right after the request is handed over, not when the next page
		// arrives.
		adapter.refresh();
	}

	final void onLoadFinished() {
		adapter.refresh();
	}
}

/*
 * Shows one video source's server list with pull-to-refresh. The source arrives as a serializable
 * argument; creating the view builds the adapter and starts a load, which SimpleTaskExecutor runs
 * and reports to ServerLoadCallbackImpl to stop the spinner and refresh the adapter.
 * isRefreshingWithHint lets SwipeRefreshListener skip a pull while a load is running.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.ServerListAdapter;
import com.ixnonia.handsgo.task.SimpleTaskExecutor;
import com.ixnonia.handsgo.videolist.VideoListSource;

public final class TVListFragment extends BaseFragment {

	/**
	 * Must arrive as the EXTRA_SERVER argument; loadServers and isRefreshingWithHint use it
	 * without a null check.
	 */
	VideoListSource serverInfo;
    private ListView listView;
    ServerListAdapter adapter;
    /**
     * Created once per fragment and set on the new SwipeRefreshLayout each time the view is
     * created.
     */
    private android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshListener(this);
    SwipeRefreshLayout swipeRefresh;

    // shows a hint and returns true while the source is still loading
    static boolean isRefreshingWithHint(TVListFragment fragment) {
    	boolean refreshing = false;
    	// Returns true only while the source reports loading; the toast is its side effect.
    	if (fragment.serverInfo.isLoading()) {
    		Toast.makeText(fragment.getActivity(), R.string.video_source_refreshing, Toast.LENGTH_SHORT).show();
    		refreshing = true;
    	}
    	return refreshing;
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		
		if (args != null) {
			// TVPagerAdapter stores one source under this key for each page.
			serverInfo = (VideoListSource) args.getSerializable("EXTRA_SERVER");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.fragment_tv, container, false);
		 
		 swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_server);
		 swipeRefresh.setOnRefreshListener(refreshListener);
		 
	     listView = (ListView) view.findViewById(R.id.lv_server_list);
	     
	     adapter = new ServerListAdapter(getActivity(), serverInfo);
	     listView.setAdapter(adapter);
		
		// Each new view starts a load, so a recreated view reloads unless a load is still running.
		loadServers();
		 
		return view;
	}
	
	final void loadServers() {
		// The spinner is shown even when a load is already running; in that case no second task is
		// started.
		swipeRefresh.setRefreshing(true);
		
		if (!serverInfo.isLoading()) {
			SimpleTaskExecutor.getInstance().execute(serverInfo, new ServerLoadCallbackImpl(this));
		}
	}

	@Override
	public final String getPageName() {
		return "围棋TV界面";
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		// Refreshes on every resume so the list is redrawn from the source's current state.
		adapter.refresh();
	}
	
	
	
}

/*
 * Shows the user's collected groups in an expandable list backed by the shared CollectionTask's
 * groups. It listens for manual-state broadcasts from onCreate until onDestroy. The menu opens a
 * dialog to name a new group, and CreateGroupDialogListener handles confirmation. The list is
 * refreshed on every resume.
 */
package com.ixnonia.handsgo.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.GroupListAdapter;
import com.ixnonia.handsgo.manuals.source.CollectionTask;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.sync.cache.CacheManager;
import com.ixnonia.handsgo.task.TaskRegistry;

public class CollectActivity extends BaseActivity {

	private ExpandableListView listView;
	private CollectionTask collectionStore;
	/**
	 * Package-private, unlike the other fields.
	 */
	GroupListAdapter collectAdapter;
	
	/**
	 * Created with the activity itself, so the receiver can reach this screen when a broadcast
	 * arrives.
	 */
	private BroadcastReceiver manualStateReceiver = new CollectReceiver(this);
	
	@Override
	public final String getPageName() {
		return "我的收藏界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		
		ActionBar mBar = getSupportActionBar();
		mBar.setDisplayHomeAsUpEnabled(true);
		mBar.setTitle(R.string.collect_title);
		
		listView = (ExpandableListView) this.findViewById(R.id.exListView);
		
		// The store comes from TaskRegistry rather than being created here, so the groups list is
		// shared with other users of that task.
		collectionStore = TaskRegistry.getCollectionTask();
		
		// The adapter wraps the store's group list directly, so changes to that list show after
		// notifyDataSetChanged.
		collectAdapter = new GroupListAdapter(this, collectionStore.getGroups());
		listView.setAdapter(collectAdapter);
		
        // The action string must match the one used by the sender, or the receiver never fires.
        IntentFilter intentFilter = new IntentFilter(
        		"action_down_manual_state_changed");

        // Register the broadcast receiver with the intent filter object
        registerReceiver(manualStateReceiver, intentFilter);

        // Collected records without an offline copy are queued again; they download on Wi-Fi.
        CacheManager.getInstance().saveAll(collectionStore.getManuals());
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.collect, menu);
		return true;
	}
	

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister the receiver because the Activity is being destroyed
        unregisterReceiver(manualStateReceiver);
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_collect_create:
			View dialogLayout = LayoutInflater.from(
					this).inflate(R.layout.dialog_create_group_edt, null);
			final EditText editText = (EditText) dialogLayout
					.findViewById(R.id.dng_group_name);
			
			// The new group and the text field both start with the same default name. The listener
			// receives both, so it can read any edited text when OK is pressed.
			Group group = new Group();
			group.setName(getString(R.string.tab_group_name));
			editText.setText(R.string.tab_group_name);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
			.setTitle(R.string.tab_new_group)
			.setIcon(R.drawable.ic_action_group)
			.setView(dialogLayout)
			.setPositiveButton(R.string.btn_ok, new CreateGroupDialogListener(this, editText, group))
			.setNegativeButton(R.string.btn_cancel, null);
			builder.show();
			break;
		}
		// Super is still called after the dialog is shown, so BaseActivity can handle the home
		// item.
		return super.onOptionsItemSelected(item);
	}


	@Override
	public void onResume() {
		super.onResume();
		// Redraws the list on each return, since groups may have changed while this screen was
		// hidden.
		collectAdapter.notifyDataSetChanged();
	}
	
}

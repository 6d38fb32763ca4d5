/*
 * Hosts the file list screen: on first creation it adds a FileListFragment to the fragment
 * container, on recreation it looks up the restored one, and back presses go to that fragment
 * before the activity.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.ActionMode;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.ui.BaseFragmentActivity;

public class FileExplorerActivity extends BaseFragmentActivity {
	private FileListFragment fragment;
	private ActionMode actionMode;
	
	public final ActionMode getActionMode() {
		return this.actionMode;
	}
	
	@Override
	public final String getPageName() {
		return "本地棋谱界面";
	}
	

	@Override
	public void onBackPressed() {
		// A true result from the fragment consumes the press; a null fragment or a false result
		// falls through to the normal back handling.
		if (fragment == null || !fragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_explorer);

		// On recreation the manager restores the fragment itself, and it is looked up here.
		if (savedInstanceState == null) {
			fragment = new FileListFragment();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment, fragment).commit();
		} else {
			fragment = (FileListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		}
		
		ActionBar ab = getSupportActionBar();
		// Shows the up arrow in the action bar and sets the file list title.
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setTitle(R.string.title_file_list);
	}
}

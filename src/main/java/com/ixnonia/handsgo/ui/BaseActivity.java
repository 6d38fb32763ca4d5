/*
 * Base screen that closes itself on the action-bar home item and reports each page's start and end
 * to Umeng analytics, using getPageName.
 */
package com.ixnonia.handsgo.ui;

import android.view.MenuItem;

import com.actionbarsherlock.app.SherlockActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends SherlockActivity implements
		TitleProvider {
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The item is still passed to super after finish.
			finish();
			break;
		}		
		return super.onMenuItemSelected(featureId, item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Page end is logged before the session pause, the reverse of the order in onResume.
		MobclickAgent.onPageEnd(getPageName());
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getPageName());
		MobclickAgent.onResume(this);
	}

}

/*
 * Static about screen that shows a layout and a titled action bar whose up button returns.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;

public class AboutActivity extends BaseActivity {

	@Override
	public final String getPageName() {
		return "关于界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		// The home press is handled by BaseActivity, which finishes this screen.
		ActionBar mBar = getSupportActionBar();
		mBar.setDisplayHomeAsUpEnabled(true);
		mBar.setTitle(R.string.about_title);		
	}
}

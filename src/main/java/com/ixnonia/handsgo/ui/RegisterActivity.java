/*
 * Shows the registration form with an Up button, and attaches RegisterSubmitClickListener, built
 * with this activity, to the submit button.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;

/**
 * 注册新账号
 */
public class RegisterActivity extends BaseActivity {
	/**
	 * Package-visible, like titleView, so classes in this package can use it through the activity.
	 */
	Button submitButton;

	/** The form's title, which also shows the registration's progress. */
	TextView titleView;

	@Override
	public final String getPageName() {
		return "注册界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_register);
		titleView = (TextView) findViewById(R.id.register_title);
		submitButton = (Button) findViewById(R.id.register_submit_button);
		submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}
}

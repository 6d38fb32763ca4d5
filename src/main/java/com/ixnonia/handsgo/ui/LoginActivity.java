/*
 * Shows a login form filled with the username and password stored in Prefs, and hands the login
 * and register buttons to their own click listeners.
 */
package com.ixnonia.handsgo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.ActionBar;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.util.Prefs;

public class LoginActivity extends BaseActivity {
	EditText usernameField;
	EditText passwordField;
	Button loginButton;

	@Override
	public final String getPageName() {
		return "登录界面";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.title_login);
		usernameField = (EditText) findViewById(R.id.et_username);
		final String username = Prefs.getUsername(this);
		// An empty or missing stored value leaves the field blank, so its layout hint stays
		// visible.
		if (!TextUtils.isEmpty(username)) {
			usernameField.setText(username);
		}
		passwordField = (EditText) findViewById(R.id.et_password);
		String password = Prefs.getPassword(this);
		if (!TextUtils.isEmpty(password)) {
			passwordField.setText(password);
		}
		// Kept as a field so the login listener, which is given this activity, can reach the
		// button along with both fields.
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.btn_register).setOnClickListener(new RegisterClickListener(this));
	}
}

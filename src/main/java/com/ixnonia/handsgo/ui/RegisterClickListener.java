/*
 * Click handler on the login screen that opens RegisterActivity. The login screen is not finished,
 * so it remains below the new one.
 */
package com.ixnonia.handsgo.ui;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements android.view.View.OnClickListener {
	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

}

/*
 * Validates the registration form on a tap and, if every check passes, starts a RegisterThread to
 * send it; each failed check shows one toast and returns without sending.
 */
package com.ixnonia.handsgo.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixnonia.handsgo.R;

// register
final class RegisterSubmitClickListener implements OnClickListener {
	final RegisterActivity activity;
	
	RegisterSubmitClickListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		EditText vAccount = (EditText) activity.findViewById(R.id.et_account);
		EditText vNickname = (EditText) activity.findViewById(R.id.et_nickname);
		EditText vPassword = (EditText) activity.findViewById(R.id.et_password);
		EditText vPassword2 = (EditText) activity.findViewById(R.id.et_password2);
		RadioGroup vGender = (RadioGroup) activity.findViewById(R.id.rg_gender);
		
		String account = vAccount.getText().toString();
		String nickname = vNickname.getText().toString();
		String password = vPassword.getText().toString();
		String password2 = vPassword2.getText().toString();
		// Any checked id other than the male button, including none checked (-1), maps to "1".
		String gender = vGender.getCheckedRadioButtonId() == R.id.rb_male ? "0" : "1";
		
		// Checks run in form order and stop at the first failure, so one tap shows at most one
		// message.
		if (TextUtils.isEmpty(account)) {
			Toast.makeText(activity, R.string.please_input_account, Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(nickname)) {
			Toast.makeText(activity, R.string.please_input_nickname, Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(password)) {
			Toast.makeText(activity, R.string.please_input_password, Toast.LENGTH_LONG).show();
			return;
		}
		if (TextUtils.isEmpty(password2)) {
			Toast.makeText(activity, R.string.please_input_password2, Toast.LENGTH_LONG).show();
			return;
		}
		// Compares freshly read field texts, which hold the same values as password and password2
		// read above.
		if (!vPassword.getText().toString().equals(vPassword2.getText().toString())) {
			Toast.makeText(activity, R.string.password_not_equal, Toast.LENGTH_LONG).show();
			return;
		}
		
		// RegisterResultRunnable sets the title back once the server answers.
		activity.titleView.setText(R.string.registering_info);
		
		// The network call runs on this new thread; its result comes back to the UI thread through
		// runOnUiThread.
		RegisterThread register = new RegisterThread(this, account, password, nickname, gender);
		register.start();
	}

}

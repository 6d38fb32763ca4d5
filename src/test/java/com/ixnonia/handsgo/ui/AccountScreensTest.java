/*
 * Drives RegisterActivity and LoginActivity through Robolectric against StandInServerRule and
 * reads their answers from toasts. type fills an EditText by id. clickForToast clicks a view and
 * waits for the toast that follows the background request. The tests cover the success path from
 * registering to a remembered login, and the field checks on the register screen.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.UserApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServerRule;

/** The login and register screens against the stand-in sign-in service. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Clicks and returns the toast shown once the background request has answered. */
	private static String clickForToast(Activity activity, int id) throws InterruptedException {
		// Cleared first so that an earlier toast is not taken for this click's.
		ShadowToast.reset();
		activity.findViewById(id).performClick();
		// Up to 500 rounds of 20 ms, about 10 seconds. Idling the looper lets results posted from
		// the background show their toast.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void registerThenLogInWithTheStoredAccount() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_account, "zhao");
		type(register, R.id.et_nickname, "xiaozhao");
		type(register, R.id.et_password, "pw");
		type(register, R.id.et_password2, "pw");
		// Success shows its toast and closes the screen.
		assertEquals(register.getString(R.string.register_success), clickForToast(register, R.id.register_submit_button));
		assertTrue(register.isFinishing());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With both fields still empty, login stops at the empty-account message.
		assertEquals(login.getString(R.string.account_empty), clickForToast(login, R.id.btn_login));
		type(login, R.id.et_username, "zhao");
		type(login, R.id.et_password, "pw");
		assertEquals(login.getString(R.string.login_success), clickForToast(login, R.id.btn_login));
		assertTrue(login.isFinishing());
		// The logged-in user is kept in the UserApi singleton.
		assertEquals("zhao", UserApi.getInstance().getCurrentUser().getName());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A new login screen fills in the stored password.
		assertEquals("pw", ((TextView) again.findViewById(R.id.et_password)).getText().toString());
	}

	@Test
	public void registerChecksFieldsAndShowsTheNicknameCode() throws Exception {
		// Registers an account first so that its nickname is already taken for the form below.
		UserApi.register("qian", "pw", "dev", "xiaoqian", "0");
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_account, "sun");
		type(register, R.id.et_nickname, "xiaoqian");
		type(register, R.id.et_password, "pw");
		type(register, R.id.et_password2, "pw2");
		// Mismatched passwords are reported before anything else.
		assertEquals(register.getString(R.string.password_not_equal), clickForToast(register, R.id.register_submit_button));
		type(register, R.id.et_password2, "pw");
		// Once the passwords match, the taken nickname brings the nickname warning.
		assertEquals(register.getString(R.string.register_nickname_warning),
				clickForToast(register, R.id.register_submit_button));
		// The screen's title shows the register_to_weiqi_hands string.
		assertEquals(register.getString(R.string.register_to_weiqi_hands),
				((TextView) register.findViewById(R.id.register_title)).getText().toString());
	}
}

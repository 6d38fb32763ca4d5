/*
 * Drives the Options screen's account controls under Robolectric, with SERVER's class rule active
 * for the whole class. The test registers and logs in a user through UserApi, builds
 * OptionsActivity, then calls changePassword twice before logging out. changePassword relies on
 * the account button's click leaving its dialog as the latest AlertDialog, and on a toast
 * appearing once the reply is handled.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.task.UserApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServerRule;

/** The Options screen's account part: the name, the password change and the logout. */
@RunWith(RobolectricTestRunner.class)
public class OptionsAccountTest {
	/**
	 * As a ClassRule it wraps the whole class once, not each test method.
	 */
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	/** Changes the password through the account button's dialog; returns the toast. */
	private static String changePassword(OptionsActivity options, String oldPassword, String newPassword)
			throws InterruptedException {
		options.findViewById(R.id.options_account_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(2131099723)).setText(oldPassword);
		((EditText) dialog.findViewById(2131099840)).setText(newPassword);
		// Cleared so the wait below stops on this click's toast and not on an earlier one.
		ShadowToast.reset();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives up after 500 rounds of 20 ms sleep, about ten seconds, and idles the main looper
		// each round so work posted back from the reply can run; the method then returns whatever
		// the latest toast text is.
		for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void accountNamePasswordChangeAndLogout() throws Exception {
		UserApi.register("zhou", "pw1", "dev", "xiaozhou", "0");
		UserApi.getInstance().login("zhou", "pw1");
		OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		assertEquals("zhou", ((TextView) options.findViewById(R.id.options_account_name)).getText().toString());

		// The wrong old password goes first, so the second call can still use pw1 as the current
		// one; both expected messages are read from string resources by id.
		assertEquals(options.getString(2131427572), changePassword(options, "wrong", "pw2"));
		assertEquals(options.getString(2131427570), changePassword(options, "pw1", "pw2"));

		options.findViewById(R.id.options_logout_button).performClick();
		assertFalse(UserApi.getInstance().isLoggedIn());
		assertEquals(View.VISIBLE, options.findViewById(R.id.options_login_button).getVisibility());
		// Logging in with pw2 shows the change reached the server and not only the screen.
		assertEquals("zhou", UserApi.getInstance().login("zhou", "pw2").getName());
	}
}

/*
 * Drives the record viewer's comment dialog and save button against the class-wide server rule,
 * then polls until the comment list or the cloud hot list shows the result. Each test opens a
 * viewer from a record URL and acts through view clicks. waitFor lets background work finish while
 * the main looper runs queued callbacks.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.b.a.cloud.CloudHotManuals;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.task.UserApi;

import java.util.concurrent.Callable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServerRule;

/** The viewer's account calls: comments posted and read back, the record's view reported. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	/**
	 * Polls the condition up to 500 times, sleeping 20 ms and idling the main looper between
	 * checks, so it gives up after about ten seconds; it returns quietly on timeout, which leaves
	 * the following assertion to fail.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static void post(ManualActivity viewer, String text) {
		viewer.findViewById(R.id.comment).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's custom view is the text field itself, so it is cast straight to EditText
		// before the text is set.
		EditText input = (EditText) shadowOf(dialog).getView();
		input.setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ManualActivity open(String sgfUrl) {
		ChessManual manual = new ChessManual();
		manual.setSgfUrl(sgfUrl);
		manual.setCharset("gb2312");
		return Robolectric.buildActivity(ManualActivity.class,
				new Intent().putExtra(ManualActivity.EXTRA_MANUAL, manual)).setup().get();
	}

	@Test
	public void twoCommentsArePostedAndReadBackAndLoggedOutAsksToLogIn() throws Exception {
		ManualActivity viewer = open("http://www.tygem.com/ewgibo/sgffile.asp?seq=1007");
		final ListView list = (ListView) viewer.findViewById(R.id.listview_comment);

		// Logging out first keeps the outcome independent of any session left behind; posting then
		// starts the login screen instead of sending.
		UserApi.getInstance().logout();
		post(viewer, "logged out");
		assertEquals(LoginActivity.class.getName(),
				shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());

		UserApi.register("wu", "pw", "dev", "xiaowu", "0");
		UserApi.getInstance().login("wu", "pw");
		post(viewer, "黑棋布局漂亮");
		// The adapter may be unset until the first comment list arrives, so it is null-checked
		// here; the second wait relies on it already being set.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		post(viewer, "白棋中盘逆转");
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Items read as user, colon, text in posting order, so the second comment sits at index 1.
		assertEquals("wu: 白棋中盘逆转", list.getAdapter().getItem(1));
	}

	@Test
	public void savingARecordReportsItsViewAndRaisesItInTheHotList() throws Exception {
		ManualActivity viewer = open("http://api.weiqicloud.com/sgf/1010.sgf");
		viewer.findViewById(R.id.save).performClick();
		waitFor(() -> CloudHotManuals.getHotManuals().get(0).get("sgfUrl").endsWith("/1010.sgf"));
		assertEquals("周子涵", CloudHotManuals.getHotManuals().get(0).get("blackName"));
	}
}

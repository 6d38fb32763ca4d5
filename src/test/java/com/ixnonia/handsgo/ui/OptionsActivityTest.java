/*
 * Exercises OptionsActivity's preference controls with synthetic touches and dialog clicks, then
 * reads the results back through Prefs. touch, tap and drag build MotionEvents, and idle runs two
 * seconds of queued main-looper work so animations and posted saves finish before an assertion
 * reads a preference. pickRed acts on whatever Dialog is latest, so it must follow the click that
 * opens a colour dialog.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.util.Prefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own activity.
	 */
	private final OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();

	/**
	 * The event is recycled after dispatch, returning it to the pool that obtain draws from.
	 */
	static void touch(View view, long down, long time, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Advances the main looper's clock by two seconds, running every task due in that span.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	/**
	 * Down and up only 10 ms apart at one spot, which the switches are expected to read as a tap.
	 */
	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		touch(view, t, t, MotionEvent.ACTION_DOWN, x, y);
		touch(view, t, t + 10, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	/**
	 * Moves dx pixels from (40, 10) over 400 ms so the switch reads a drag; with dx -1000 the
	 * finger ends at x -960, far left of the view.
	 */
	private static void drag(View view, float dx) {
		long t = SystemClock.uptimeMillis();
		touch(view, t, t, MotionEvent.ACTION_DOWN, 40, 10);
		touch(view, t, t + 100, MotionEvent.ACTION_MOVE, 40 + dx, 10);
		touch(view, t, t + 400, MotionEvent.ACTION_UP, 40 + dx, 10);
		idle();
	}

	/**
	 * Maps each switch id to the Prefs getter it should change; the default branch serves the
	 * auto-start-play switch, so any unlisted id would also read that setting.
	 */
	private boolean setting(int id) {
		Context c = activity;
		switch (id) {
		case R.id.options_compat_explain_switch: return Prefs.isCompatExplainOn(c);
		case R.id.options_board_info_switch: return Prefs.isBoardInfoOn(c);
		case R.id.options_board_coordinate_switch: return Prefs.isBoardCoordinateOn(c);
		case R.id.options_piece_sound_switch: return Prefs.isPieceSoundOn(c);
		default: return Prefs.isAutoStartPlayOn(c);
		}
	}

	@Test
	public void eachSwitchTurnsOnAndOffByTapAndByDrag() {
		int[] ids = { R.id.options_compat_explain_switch, R.id.options_board_info_switch,
				R.id.options_board_coordinate_switch, R.id.options_piece_sound_switch,
				R.id.options_auto_start_play_switch };
		for (int id : ids) {
			View view = activity.findViewById(id);
			boolean before = setting(id);
			tap(view, 20, 20);
			assertEquals(!before, setting(id));
			tap(view, 20, 20);
			assertEquals(before, setting(id));
			// The direction follows the start state: a switch that began on is dragged left to
			// turn off, one that began off is dragged right to turn on.
			drag(view, before ? -1000 : 1000);
			assertEquals(!before, setting(id));
			drag(view, before ? 1000 : -1000);
			assertEquals(before, setting(id));
		}
	}

	@Test
	public void stoneStyleChoiceIsStored() {
		// Clicking this row opens a list dialog; choosing its item at index 1 must store stone
		// style 1.
		activity.findViewById(R.id.options_secondary_engine_time_layout).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(1, Prefs.getStoneStyle(activity));
	}

	/** Touches the hue ring straight right of its centre (red), then taps the centre to confirm. */
	private static void pickRed() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The picker is the first child of the first child of the dialog's content frame.
		View picker = ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		int w = picker.getMinimumWidth();
		// The centre sits 50 px above the view's middle, and the tap lands 0.7 of the half width
		// right of it less 25 px; with a minimum width of 400 that is x = 200 + 140 - 25 = 315.
		float cx = w / 2, cy = picker.getMinimumHeight() / 2 - 50;
		tap(picker, cx + w / 2 * 0.7f - 25, cy);
		tap(picker, cx, cy);
	}

	@Test
	public void boardAndBackgroundColoursArePicked() {
		activity.findViewById(R.id.options_primary_engine_time_layout).performClick();
		// Item 0 of this row's list opens the colour picker whose result is then read as the board
		// colour.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		pickRed();
		assertEquals(0xFFFF0000, Prefs.getBoardColor(activity));
		// This row opens the colour picker straight away, with no list first, and sets the
		// background colour.
		activity.findViewById(R.id.options_secondary_engine_layout).performClick();
		pickRed();
		assertEquals(0xFFFF0000, Prefs.getBackgroundColor(activity));
	}

	@Test
	public void intervalLabelFollowsTheBarAndIsStored() {
		activity.findViewById(R.id.options_reset_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.seekBar);
		TextView value = (TextView) dialog.findViewById(R.id.value);
		// The expected values pair progress 1600 with the label 2.00s and a stored interval of
		// "2000", a string in milliseconds.
		assertEquals("1.00s", value.getText().toString());
		bar.setProgress(1600);
		// The registered listener is called directly with fromUser true, as a user's drag would,
		// so the label updates the same way.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 1600, true);
		assertEquals("2.00s", value.getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets any work posted by the positive button run before the stored interval is
		// read.
		idle();
		assertEquals("2000", Prefs.getInterval(activity));
	}

	@Test
	public void aboutAndWebsiteOpen() {
		activity.findViewById(R.id.options_about_layout).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		// The activity is built from the Intent the row actually started, so its extras are the
		// ones checked.
		AboutActivity aboutActivity = (AboutActivity) Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals(activity.getString(R.string.about_title), aboutActivity.getSupportActionBar().getTitle());

		activity.findViewById(R.id.options_go_website_layout).performClick();
		Intent website = shadowOf(activity).getNextStartedActivity();
		WebViewActivity web = (WebViewActivity) Robolectric.buildActivity(WebViewActivity.class, website).setup().get();
		WebView webView = (WebView) web.findViewById(R.id.content_web_view);
		assertEquals("http://go.flyingfolder.com/", shadowOf(webView).getLastLoadedUrl());
		// Feeding a title through the chrome client checks that the page title becomes the action
		// bar title.
		shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Go");
		assertEquals("Go", web.getSupportActionBar().getTitle());
		// With back history present, the back key must go back inside the web view, counted as one
		// goBack call.
		shadowOf(webView).setCanGoBack(true);
		web.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
	}
}

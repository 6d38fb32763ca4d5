/*
 * Tests three custom views: SwitchButton's drag and tap handling, NavigationView's redraw when a
 * game tree overflows, and the colour ColorPickerView reports through PickerDialog. stroke is the
 * shared touch helper: it sends a down, one move and an up across the given time, then runs two
 * seconds of main-looper work so any settling animation ends before state is read.
 */
package com.ixnonia.handsgo.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.GoController;
import com.ixnonia.handsgo.controller.sgf.GoPatternGenerator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchAndPickerTest {

	private static void stroke(View view, float x0, float y0, float x1, float y1, long ms) {
		long t = SystemClock.uptimeMillis();
		MotionEvent[] events = { MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0),
				MotionEvent.obtain(t, t + ms / 2, MotionEvent.ACTION_MOVE, x1, y1, 0),
				MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x1, y1, 0) };
		for (MotionEvent event : events) {
			view.dispatchTouchEvent(event);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void dragEndsOnTheSideNearerTheThumbAndATapToggles() {
		android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		SwitchButton button = new SwitchButton(activity);
		activity.setContentView(button);
		// The thumb's travel from off to on; each drag below is a fraction of it.
		float track = button.checkedX - button.uncheckedX;
		// 0.6 of the travel right from off passes the middle, so it ends on; 0.3 back left stays
		// nearer on, and 0.6 left ends off.
		stroke(button, 10, 10, 10 + track * 0.6f, 10, 400);
		assertTrue(button.isChecked());
		stroke(button, 10, 10, 10 - track * 0.3f, 10, 400);
		assertTrue(button.isChecked());
		stroke(button, 10, 10, 10 - track * 0.6f, 10, 400);
		assertEquals(false, button.isChecked());
		stroke(button, 10, 10, 10, 10, 10); // a tap turns it on, and another off
		assertTrue(button.isChecked());
		stroke(button, 10, 10, 10, 10, 10);
		assertEquals(false, button.isChecked());
	}

	@Test
	public void gameTreeThatFitsIsDrawnInOnePass() {
		// The root is followed by fifteen branches on a 9x9 board: the nine-move line first, then
		// fourteen one-move branches from b to o.
		StringBuilder sgf = new StringBuilder("(;SZ[9](;B[aa];W[ab];B[ac];W[ad];B[ae];W[af];B[ag];W[ah];B[ai])");
		for (char c = 'b'; c <= 'o'; c++) {
			sgf.append("(;B[").append(c).append("a])");
		}
		// Board, size and cursor at the parsed root are all set, then refreshAll, before the view
		// reads the controller.
		GoController controller = new GoController();
		controller.setBoard(new Board(9));
		controller.setBoardSize(9);
		controller.setCursor(GoPatternGenerator.read(sgf.append(')').toString()).getRootNode());
		controller.refreshAll();
		NavigationView view = new NavigationView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
		view.setNavigator(controller);
		// A 100x180 layout with no parent, so onDraw works with exactly that size.
		view.layout(0, 0, 100, 180);
		final int[] backgrounds = new int[1];
		// Counts fills of exactly the full 100x180 area as background draws; a second fill means
		// the tree was drawn again.
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 180, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				if (left == 0 && top == 0 && right == 100 && bottom == 180) {
					backgrounds[0]++;
				}
				super.drawRect(left, top, right, bottom, paint);
			}
		};
		view.onDraw(canvas); // the root's fourteen variations overflow: drawn again
		assertEquals(2, backgrounds[0]);
		controller.skipForwardTen(); // to the end of the main line, whose last moves fit
		backgrounds[0] = 0;
		view.onDraw(canvas);
		assertEquals(1, backgrounds[0]);
	}

	@Test
	public void colourComesFromTheShadeBarPosition() {
		final int[] picked = new int[1];
		// Starts from mid grey 0xFF808080; the listener stores whatever colour the dialog reports.
		PickerDialog dialog = new PickerDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
				"colour", 0xFF808080, new OnColorSelectedListener() {
					public void onColorSelected(int color) {
						picked[0] = color;
					}
				});
		dialog.show();
		ColorPickerView view = (ColorPickerView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// The centre is taken 50 px above the view's middle, where the tests tap to confirm.
		float cx = view.viewWidth / 2, cy = view.viewHeight / 2 - 50;
		// A quarter of the way from the bar's middle (the initial grey) to its right end (white).
		float x = cx + view.gradientRight / 4, y = cy + (view.gradientTop + view.gradientBottom) / 2;
		// The bar is touched first, then the centre tapped to confirm; a quarter of the way from
		// 128 to 255 is 128 + 31.75, which rounds to 160, hex A0.
		stroke(view, x, y, x, y, 10);
		stroke(view, cx, cy, cx, cy, 10);
		assertEquals(0xFFA0A0A0, picked[0]);
	}
}

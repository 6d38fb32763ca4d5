/*
 * Exercises the record editor through real touch events and button clicks, checking stone colours
 * on the board model (read by reflection) and the shape of the move tree through SgfNode links.
 * Colours are 1 for black, -1 for white and 0 for empty, as the assertions use them. open keeps
 * the controller so tests can run pause and resume cycles on the same activity. Some tests render
 * screens to PNG files under target, and one hands a saved record to the viewer to check that its
 * tree comes back unchanged.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.sgf.GoPatternOption;
import com.ixnonia.handsgo.controller.sgf.SgfNode;
import com.ixnonia.handsgo.controller.sgf.SgfProperty;
import com.ixnonia.handsgo.controller.sgf.TreeNode;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.MatchInfo;
import com.ixnonia.handsgo.util.FileUtils;
import com.ixnonia.handsgo.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Native graphics and a fixed 360 x 640 dp xhdpi screen give board measurement and the screenshots
 * a fixed size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreateActivityTest {
	/**
	 * Set by open so tests can drive lifecycle steps such as pause and resume on the activity they
	 * are checking.
	 */
	private ActivityController<CreateActivity> controller;
	private CreateActivity activity;

	private CreateActivity open(String name, int size) {
		MatchInfo info = new MatchInfo();
		info.setGameName(name);
		info.setBoardSize(size);
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateActivity.class)
				.putExtra("EXTRA_INFO", info);
		controller = Robolectric.buildActivity(CreateActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	/** Two taps on one point: the first selects it, the second plays there. */
	private void play(int x, int y) throws Exception {
		// Measuring with two zero specs, which are UNSPECIFIED, sets the measured width that the
		// cell size is taken from.
		activity.boardView.measure(0, 0);
		// The width is split into size + 1 cells so points sit one cell in from the edge: with a
		// measured width of 500 on a 9-point board, cell is 50 and point (1, 0) is touched at
		// (100, 50).
		float cell = activity.boardView.getMeasuredWidth() / (board().getSize() + 1f);
		for (int i = 0; i < 2; i++) {
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
				MotionEvent e = MotionEvent.obtain(0, 0, action, cell * (x + 1), cell * (y + 1), 0);
				activity.boardView.dispatchTouchEvent(e);
			}
		}
	}

	/** Lays the screen out at 720 x 1280 and draws it into target/NAME.png. */
	private static void screenshot(Activity screen, String name) throws Exception {
		android.view.View root = screen.getWindow().getDecorView();
		// EXACTLY specs force the 720 x 1280 size whatever the window would choose, and the
		// explicit layout positions every child before drawing.
		root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(720, 1280,
				android.graphics.Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		// The target directory is not created here, so it must already exist when this runs.
		java.io.FileOutputStream out = new java.io.FileOutputStream(new File("target", name + ".png"));
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private Board board() throws Exception {
		// The board model is a private field, read by reflection on each call so the current Board
		// is seen even if the activity replaces it.
		Field f = CreateActivity.class.getDeclaredField("boardModel");
		f.setAccessible(true);
		return (Board) f.get(activity);
	}

	private int color(int x, int y) throws Exception {
		return board().getIntersection(x, y).getColor();
	}

	/**
	 * Walks the node's property list and returns the first B or W property as its name plus first
	 * value, such as Bba; a node with neither, like the root, gives an empty string.
	 */
	private static String move(TreeNode node) {
		for (com.ixnonia.handsgo.controller.sgf.ListNode p = ((GoPatternOption) node.getPayload())
				.getProperties(); p != null; p = p.getNext()) {
			SgfProperty property = (SgfProperty) p.getValue();
			if (property.getName().equals("B") || property.getName().equals("W")) {
				return property.getName() + property.getValues().getValue();
			}
		}
		return "";
	}

	/** The moves of the main line below the node, each followed by |its last sibling| where it has one. */
	private static String lines(TreeNode node) {
		StringBuilder b = new StringBuilder();
		while (node.hasChildren()) {
			b.append(' ').append(move(node.firstChild()));
			// Only the first and last children are shown, so a node with three or more children
			// hides the middle ones; the walk always continues down the first child, and trim
			// drops the leading space.
			if (node.firstChild() != node.lastChild()) {
				b.append('|').append(move(node.lastChild())).append('|');
			}
			node = node.firstChild();
		}
		return b.toString().trim();
	}

	/** Captures the white corner stone, then tries another third move as a variation. */
	private void playCaptureAndVariation() throws Exception {
		// Black at ba and white at aa, then black at ab takes the corner; stone_allow lets the
		// next move go in as a sibling of Bab, giving Bee.
		play(1, 0);
		play(0, 0);
		play(0, 1);
		click(R.id.stone_allow);
		play(4, 4);
	}

	@Test
	public void editsStonesCaptureVariationAndSteps() throws Exception {
		open("对局", 9);
		assertEquals(9, board().getSize());
		play(1, 0);
		play(0, 0);
		assertEquals(1, color(1, 0));
		assertEquals(-1, color(0, 0));
		play(0, 1);
		assertEquals(0, color(0, 0)); // captured
		click(R.id.stone_allow);
		play(4, 4); // a second third move
		assertEquals(-1, color(0, 0));
		assertEquals(1, color(4, 4));
		assertEquals(0, color(0, 1));
		assertTrue(activity.findViewById(R.id.btn_branch).isEnabled());
		// The cursor is on Bee, so three getParent calls go Bee to Waa to Bba to the root, and
		// lines from there gives the main line with the sibling shown in bars.
		assertEquals("Bba Waa Bab|Bee|", lines(activity.gameController.getCursor().getParent().getParent().getParent()));
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
		assertSame(pager, activity.navigationView.getParent()); // the tree page
		pager.setCurrentItem(1, false);
		screenshot(activity, "create_tree");
		pager.setCurrentItem(0, false);

		// btn_prev steps back from Bee to Waa, so the variation stone goes and the white corner
		// stone returns; btn_next then follows the first child, Bab, which captures it again.
		click(R.id.btn_prev);
		assertEquals(0, color(4, 4));
		assertEquals(-1, color(0, 0));
		click(R.id.btn_next);
		assertEquals(0, color(0, 0)); // the main line again
		// btn_branch moves to the sibling, putting Bee back on the board.
		click(R.id.btn_branch);
		assertEquals(1, color(4, 4));
		click(R.id.btn_resume);
		assertEquals(0, color(1, 0));
		click(R.id.btn_undo_all);
		assertEquals(1, color(0, 1));
		click(R.id.btn_pause); // back ten moves: the empty board
		assertEquals(0, color(1, 0));
		click(R.id.btn_forward); // ten on
		assertEquals(1, color(0, 1));
		click(R.id.stone_white);
		play(8, 8);
		assertEquals(-1, color(8, 8)); // an added white stone
		screenshot(activity, "create_editor");
	}

	@Test
	public void deletingFirstVariationKeepsItsSibling() throws Exception {
		open("删除", 9);
		playCaptureAndVariation();
		click(R.id.btn_branch); // back to the first variation, Bab
		assertEquals(1, color(0, 1));
		// With the cursor on Bab, btn_undo removes that node and leaves the cursor on its parent
		// Waa, whose only remaining child is Bee.
		click(R.id.btn_undo);
		SgfNode cursor = activity.gameController.getCursor();
		assertEquals("Waa", move(cursor));
		assertEquals("Bee", lines(cursor));
	}

	@Test
	public void matchInfoIsEditedAndShown() throws Exception {
		open("信息", 19);
		activity.findViewById(R.id.layout_board_overlay).performClick();
		// The overlay click starts ManualInfoActivity for a result; Robolectric only records the
		// start, so the test builds that activity from the sent intent itself.
		Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertTrue(sent.getBooleanExtra("extra_editable", false));
		Activity info = Robolectric.buildActivity(ManualInfoActivity.class, sent).setup().get();
		assertEquals("信息", ((EditText) info.findViewById(R.id.gameNameEdt)).getText().toString());
		((EditText) info.findViewById(R.id.blackNameEdt)).setText("古力");
		((EditText) info.findViewById(R.id.whiteNameEdt)).setText("李世石");
		((EditText) info.findViewById(R.id.komiEdt)).setText("7.5");
		screenshot(info, "create_match_info");
		assertTrue(shadowOf(info).clickMenuItem(R.id.action_match_info_save));
		assertTrue(info.isFinishing());
		// The info screen's result code and intent are handed back to the editor by hand, in place
		// of the result delivery the system would do.
		shadowOf(activity).receiveResult(sent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
		// A pause and resume cycle runs before the name labels are read, so the check covers what
		// the editor shows when it returns to the front.
		controller.pause().resume();
		assertEquals("古力", ((TextView) activity.findViewById(R.id.tv_black_name)).getText().toString());
		assertEquals("李世石", ((TextView) activity.findViewById(R.id.tv_white_name)).getText().toString());
	}

	@Test
	public void saveWritesSgfThatOpensInTheViewer() throws Exception {
		open("保存 测试", 9);
		playCaptureAndVariation();
		// The MatchInfo is taken from the activity's intent and changed between the two saves; the
		// assertions below need the editor to read these changes when it saves.
		MatchInfo info = (MatchInfo) activity.getIntent().getSerializableExtra("EXTRA_INFO");
		info.setResult("W+R");
		shadowOf(activity).clickMenuItem(R.id.action_save);
		info.setResult(""); // cleared in match info: gone from the next save
		shadowOf(activity).clickMenuItem(R.id.action_save); // replaces the file
		// The file name is the game name with its space turned into an underscore, so 保存 测试
		// becomes 保存_测试.sgf.
		File file = new File(FileUtils.getDirectory(7), "保存_测试.sgf");
		assertTrue(ShadowToast.getTextOfLatestToast().contains(file.getPath()));
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		// A single AP property and no RE property show that the file holds only what the second
		// save wrote.
		assertEquals(text.indexOf("AP["), text.lastIndexOf("AP["));
		assertFalse(text.contains("RE["));

		ChessManual manual = new ChessManual(); // the saved file opens in the viewer
		manual.setSgfUrl(file.getPath());
		ManualActivity viewer = Robolectric.buildActivity(ManualActivity.class,
				new Intent().putExtra(ManualActivity.EXTRA_MANUAL, manual)).setup().get();
		// Polls up to 400 times, 25 ms apart (about ten seconds), until the viewer hides its
		// status view after loading.
		for (int i = 0; i < 400 && viewer.statusView.getVisibility() != android.view.View.GONE; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// The viewer's cursor is read as the root here; the tree below it must match the editor's,
		// variation included, and SZ must keep the size 9.
		SgfNode root = viewer.manualController.getCursor();
		assertEquals("Bba Waa Bab|Bee|", lines(root));
		assertTrue(((GoPatternOption) root.getPayload()).hasPropertyValue("SZ", "9"));
	}

	@Test
	public void saveWithoutMatchInfoDoesNotCrash() {
		// Built with no intent extras, so there is no EXTRA_INFO, and saving must still leave the
		// activity running.
		activity = Robolectric.buildActivity(CreateActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.action_save);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void shareSendsBoardPng() throws Exception {
		open("分享", 19);
		// One stone is played and the looper idled so that the board has a move on it before
		// sharing.
		play(3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(activity).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The stream URI's path is opened as a local file, which must lie under the directory
		// FileUtils gives for that argument.
		File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(png.getPath().startsWith(FileUtils.getDirectory(1)));
		byte[] head = new byte[4];
		FileInputStream in = new FileInputStream(png);
		in.read(head);
		in.close();
		// Bytes 1 to 3 of a PNG signature are the ASCII letters PNG, so reading four bytes and
		// decoding from offset 1 checks the format.
		assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
	}

	@Test
	public void optionsOpenFromMenuAndTheirSettingsApply() throws Exception {
		open("设置", 19);
		shadowOf(activity).clickMenuItem(R.id.action_options);
		assertEquals(OptionsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		Prefs.setShowGameInfo(activity, false); // as the options screen writes them
		Prefs.setBackgroundColor(activity, 0xFF112233);
		// The pause and resume cycle is what the test relies on for the editor to pick up the
		// changed preferences before the checks.
		controller.pause().resume();
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.layout_board_overlay).getVisibility());
		assertEquals(0xFF112233, ((android.graphics.drawable.ColorDrawable) activity.findViewById(R.id.layout_board)
				.getBackground()).getColor());
	}
}

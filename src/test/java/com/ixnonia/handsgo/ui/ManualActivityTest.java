/*
 * Opens the record viewer on a small 9 x 9 SGF record, once from a temporary file and once from a
 * local HTTP server, and steps through it by touch and buttons. The record holds a root comment,
 * one black move with marks and two white variations, so the tests can check comments, the
 * variation button and a scoring pass. waitFor polls the viewer's comment and status text. shot
 * renders the screen to PNG files under target/screenshots.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.model.ChessManual;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManualActivityTest {
	/**
	 * Encoded in GBK when written or served, matching the charset open sets on the manual; the
	 * first variation is W[cg] then B[gc], and the second is W[gg].
	 */
	private static final String SGF = "(;CA[gb2312]SZ[9]KM[0]PB[黑方]PW[白方]C[开局]"
			+ ";B[ee]C[天元]TR[cc]LB[gg:A](;W[cg];B[gc]SQ[cg])(;W[gg]))";

	/**
	 * Checks up to 1200 times, 25 ms apart (about 30 seconds), and returns false on timeout so
	 * callers can assert on it.
	 */
	private static boolean waitFor(ManualActivity a, String text) throws Exception {
		for (int i = 0; i < 1200; i++) {
			ShadowLooper.idleMainLooper();
			if (a.sgfTextView.getText().toString().contains(text)
					|| a.statusView.getText().toString().contains(text))
				return true;
			Thread.sleep(25);
		}
		return false;
	}

	private static ManualActivity open(String url) {
		ChessManual manual = new ChessManual();
		manual.setSgfUrl(url);
		manual.setCharset("GBK");
		Intent intent = new Intent().putExtra(ManualActivity.EXTRA_MANUAL, manual);
		return Robolectric.buildActivity(ManualActivity.class, intent).setup().get();
	}

	@Test
	public void localRecordOpensStepsBranchesAndScores() throws Exception {
		File file = File.createTempFile("manual", ".sgf");
		FileOutputStream out = new FileOutputStream(file);
		out.write(SGF.getBytes("GBK"));
		out.close();
		ManualActivity a = open(file.getPath());
		assertTrue(waitFor(a, "开局"));
		assertEquals(View.GONE, a.statusView.getVisibility());
		// Half the measured width is the board's centre; a down and up there counts as a next-move
		// tap, moving from the root to B[ee].
		float at = a.boardView.getMeasuredWidth() / 2f; // a tap on the board is "next move"
		a.boardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at, at, 0));
		a.boardView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at, at, 0));
		assertEquals("天元", a.sgfTextView.getText().toString());
		shot(a, "manual_marks");
		a.findViewById(R.id.next_step).performClick();
		// next_step goes to W[cg], the first variation, whose sibling enables the button.
		assertTrue(a.variationButton.isEnabled()); // W[cg] has a sibling
		a.findViewById(R.id.change_var).performClick();
		// change_var switches to W[gg], and gg is column 6, row 6, so that point now holds a white
		// stone, -1.
		assertEquals(-1, a.board.getIntersection(6, 6).getColor());
		shadowOf(a).clickMenuItem(R.id.action_manual_analyze);
		assertTrue(waitFor(a, "目"));
		shot(a, "manual_score");
	}

	private static void shot(ManualActivity a, String name) throws Exception {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// mkdirs creates target/screenshots first so the FileOutputStream can open the file.
		new File("target/screenshots").mkdirs();
		OutputStream png = new FileOutputStream("target/screenshots/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
	}

	@Test
	public void recordFromServerInItsCharsetAndFailedLoad() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from getAddress before the
		// URLs are built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange e) throws java.io.IOException {
				// Every path gets status 200 and only /a.sgf returns the record, so the failed
				// load below comes from content that is not a record, not from an HTTP error.
				byte[] body = e.getRequestURI().getPath().equals("/a.sgf") ? SGF.getBytes("GBK") : "<html>".getBytes();
				e.sendResponseHeaders(200, body.length);
				e.getResponseBody().write(body);
				e.close();
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ManualActivity a = open(base + "/a.sgf");
			assertTrue(waitFor(a, "开局"));
			ManualActivity b = open(base + "/missing.sgf");
			assertTrue(waitFor(b, b.getString(R.string.manual_load_failed)));
			// After a failed load, no board is built.
			assertNull(b.board);
		} finally {
			server.stop(0);
		}
	}
}

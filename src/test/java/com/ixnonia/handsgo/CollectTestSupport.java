/*
 * Serves SGF text from an in-memory map over plain HTTP on a loopback socket, on its own daemon
 * thread, and records each Range header it receives. It also holds static helpers that tests use
 * to reset ChessDao, report Wi-Fi, save screenshots and wait on the main looper. A test fills
 * files, passes url(name) to the code under test, and calls stop to end the server loop. A found
 * file is answered as 206 from the requested offset, or from 0 when there is no Range header. An
 * unknown name gets an empty 404.
 */
package com.ixnonia.handsgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.net.NetworkUtil;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** A local SGF server that answers ranges (spelling the header "Content-range"), and test set-up. */
final class CollectTestSupport implements Runnable {
	/**
	 * Closing this socket is what ends the accept loop in run.
	 */
	final ServerSocket socket;
	/**
	 * Body text keyed by path without its leading slash; it is sent as UTF-8.
	 */
	final Map<String, String> files = new HashMap<String, String>();
	/**
	 * Range values in arrival order, synchronized because the server thread appends while the test
	 * thread reads.
	 */
	final List<String> ranges = Collections.synchronizedList(new ArrayList<String>());

	CollectTestSupport() throws IOException {
		// Port 0 picks a free port, so callers must build addresses through url.
		socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this);
		// A daemon thread, so a server a test never stops does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	String url(String name) {
		return "http://127.0.0.1:" + socket.getLocalPort() + "/" + name;
	}

	@Override
	public void run() {
		// Serves one connection at a time until stop closes the socket, which makes accept throw
		// and this check fail.
		while (!socket.isClosed()) {
			try (Socket s = socket.accept()) {
				// ISO-8859-1 maps each header byte to exactly one char.
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
				// From a request line such as GET /r.sgf HTTP/1.1 this takes r.sgf.
				String path = in.readLine().split(" ")[1].substring(1);
				int from = 0;
				// Reads header lines up to the blank line that ends them.
				for (String h; (h = in.readLine()) != null && !h.isEmpty();) {
					if (h.toLowerCase().startsWith("range:")) {
						String range = h.substring(6).trim();
						ranges.add(range);
						// Skips the six characters of bytes= and reads up to the dash, so
						// bytes=20- gives 20.
						from = Integer.parseInt(range.substring(6, range.indexOf('-')));
					}
				}
				OutputStream out = s.getOutputStream();
				String text = files.get(path);
				if (text == null) {
					out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
				} else {
					byte[] body = text.getBytes("UTF-8");
					// For the 56-byte SGF from offset 20, this sends bytes 20-55/56 with a
					// Content-Length of 36.
					out.write(("HTTP/1.1 206 Partial Content\r\nContent-range: bytes " + from + "-" + (body.length - 1)
							+ "/" + body.length + "\r\nContent-Length: " + (body.length - from)
							+ "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
					out.write(body, from, body.length - from);
				}
				// The response ends when the try block closes the socket, matching Connection:
				// close.
				out.flush();
			} catch (IOException e) {
			}
		}
	}

	void stop() throws IOException {
		socket.close();
	}

	/** ChessDao's caches outlive the test that filled them; the next get reloads them. */
	static void reloadStore() throws Exception {
		// The flags are static, so the receiver is null. Setting them true makes the next read go
		// back to the store.
		for (String name : new String[] { "favoriteStale", "historyStale", "groupStale" }) {
			Field field = ChessDao.class.getDeclaredField(name);
			field.setAccessible(true);
			field.setBoolean(null, true);
		}
	}

	/** Wi-Fi for the app, also for the manager NetworkUtil kept from the first app of the JVM. */
	static void setWifi() throws Exception {
		// A connected Wi-Fi NetworkInfo, used below as both the active network and the Wi-Fi
		// entry.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		Field field = NetworkUtil.class.getDeclaredField("connectivityManager");
		field.setAccessible(true);
		// NetworkUtil's static manager can differ from the one the current application returns, so
		// the shadows of both are set.
		for (Object cm : new Object[] { field.get(null),
				HandsGoApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) }) {
			shadowOf((ConnectivityManager) cm).setActiveNetworkInfo(wifi);
			shadowOf((ConnectivityManager) cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		}
	}

	/** Draws the screen into target/screenshots/name.png (needs the native graphics mode). */
	static void screenshot(Activity activity, String name) throws IOException {
		View view = activity.getWindow().getDecorView();
		// Gives the decor view a fixed 480 by 800 frame, the same size as the bitmap it is drawn
		// into.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		new File("target/screenshots").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screenshots/" + name + ".png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	static boolean waitFor(Callable<Boolean> condition) throws Exception {
		// 500 rounds with a 20 ms sleep make the 10 s limit. The looper is idled before each
		// check, so callbacks posted by background work run first.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		// A timeout is reported as false, so callers can assert on it.
		return false;
	}
}

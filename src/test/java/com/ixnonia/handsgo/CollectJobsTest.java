/*
 * Drives the collection and history screens through their adapters and dialogs, and checks the
 * records stored behind them. It covers grouping, renaming and deleting in the collection,
 * newest-first order and deletion in history, and caching a collected record once the device
 * reports Wi-Fi. Dialog answers and broadcasts are followed by running the main looper, so posted
 * work is done before the asserts.
 */
package com.ixnonia.handsgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnonia.handsgo.adapter.GroupListAdapter;
import com.ixnonia.handsgo.adapter.MatchListAdapter;
import com.ixnonia.handsgo.db.ChessDao;
import com.ixnonia.handsgo.manager.CollectManager;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.Group;
import com.ixnonia.handsgo.sync.cache.CacheManager;
import com.ixnonia.handsgo.task.TaskRegistry;
import com.ixnonia.handsgo.ui.CollectActivity;
import com.ixnonia.handsgo.ui.HistoryActivity;
import com.ixnonia.handsgo.ui.ManualActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectJobsTest {
	@Before
	public void setUp() throws Exception {
		// Each test starts from a reloaded store and a refreshed collection task, so records from
		// an earlier test do not show.
		CollectTestSupport.reloadStore();
		TaskRegistry.getCollectionTask().refresh();
	}

	static ChessManual manual(String url, String name) {
		// The names are built from the given name, so records from one test can be told apart in
		// screens and lists.
		ChessManual cm = CollectRulesTest.manual(url);
		cm.setMatchName(name);
		cm.setBlackName("Black " + name);
		cm.setWhiteName("White " + name);
		return cm;
	}

	/** Types the name into the latest dialog and presses OK. */
	static void answer(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText input = (EditText) dialog.findViewById(R.id.dng_group_name);
		input.setText(name);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs what the OK click posted, so the group exists before the
		// caller reads the adapter.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void collect(ChessManual cm, Group group) {
		// The group id is set before saving, so the save files the record under that group.
		cm.setGroupId(group.getId());
		CollectManager.getInstance().saveManual(cm);
	}

	@Test
	public void collectionGroupsRecords() throws Exception {
		CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.exListView);
		GroupListAdapter adapter = (GroupListAdapter) list.getExpandableListAdapter();
		shadowOf(activity).clickMenuItem(R.id.menu_collect_create);
		answer("A");
		shadowOf(activity).clickMenuItem(R.id.menu_collect_create);
		answer("B");
		assertEquals(2, adapter.getGroupCount());
		Group a = (Group) adapter.getGroup(0);
		Group b = (Group) adapter.getGroup(1);
		ChessManual r1 = manual("http://127.0.0.1/1.sgf", "one");
		ChessManual r2 = manual("http://127.0.0.1/2.sgf", "two");
		ChessManual r3 = manual("http://127.0.0.1/3.sgf", "three");
		collect(r1, a);
		collect(r2, a);
		collect(r3, a);
		// Saving r3 again with B's id moves it: the asserts below expect r3 only in B, and A keeps
		// r1 and r2.
		collect(r3, b);
		assertEquals(Arrays.asList(r1, r2), ((Group) adapter.getGroup(0)).getChessManuals());
		assertEquals(Arrays.asList(r3), ((Group) adapter.getGroup(1)).getChessManuals());
		list.expandGroup(0);
		CollectTestSupport.screenshot(activity, "collect");

		// Group and child views are built fresh from the adapter and their buttons are clicked as
		// a user would: rename A to Go, delete B along with r3, then delete r1 from the first
		// group.
		adapter.getGroupView(0, true, null, list).findViewById(R.id.edit_group).performClick();
		answer("Go");
		adapter.getGroupView(1, false, null, list).findViewById(R.id.delete_group).performClick();
		adapter.getChildView(0, 0, false, null, list).findViewById(R.id.btn_delete).performClick();

		assertEquals(1, adapter.getGroupCount());
		assertEquals("Go", ((Group) adapter.getGroup(0)).getName());
		assertEquals(Arrays.asList(r2), ((Group) adapter.getGroup(0)).getChessManuals());
		// The favourites in the database match the screen: r3 went with its group and r1 was
		// deleted.
		assertEquals(Arrays.asList(r2), ChessDao.getFavorites());
		adapter.getChildView(0, 0, true, null, list).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ManualActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(r2, opened.getSerializableExtra("extra_manual"));
	}

	@Test
	public void historyListsNewestFirstAndDeletes() throws Exception {
		ChessManual a = manual("http://127.0.0.1/a.sgf", "first");
		ChessManual b = manual("http://127.0.0.1/b.sgf", "second");
		// a is saved before b, so the expected order b, a shows that history lists newest first.
		ChessDao.saveHistory(a);
		ChessDao.saveHistory(b);
		HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.lv_match_list);
		MatchListAdapter adapter = (MatchListAdapter) list.getAdapter();
		assertEquals(Arrays.asList(b, a), adapter.getItems());
		CollectTestSupport.screenshot(activity, "history");

		// Row 1 is the older record a; deleting it must drop it from both the adapter and the
		// stored history.
		adapter.getView(1, null, list).findViewById(R.id.btn_delete).performClick();
		assertEquals(Arrays.asList(b), adapter.getItems());
		assertEquals(Arrays.asList(b), ChessDao.getHistory());
		adapter.getView(0, null, list).performClick();
		assertEquals(b, shadowOf(activity).getNextStartedActivity().getSerializableExtra("extra_manual"));
	}

	@Test
	public void collectedRecordIsCachedOnWifi() throws Exception {
		CollectTestSupport server = new CollectTestSupport();
		server.files.put("c.sgf", CollectRulesTest.SGF);
		Group group = new Group();
		group.setName("Offline");
		CollectManager.getInstance().saveGroup(group);
		final ChessManual cm = manual(server.url("c.sgf"), "cached");
		collect(cm, group);
		// Without Wi-Fi, the saved record must not be cached yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CacheManager.getInstance().contains(cm));

		CollectTestSupport.setWifi();
		// The connectivity broadcast makes the app read the Wi-Fi state that setWifi set and start
		// caching.
		HandsGoApplication.getInstance().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(CollectTestSupport.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cm.haveOnlineCache();
			}
		}));
		// The server stops once the cache is reported, and the checks below read only the cached
		// file and the screen.
		server.stop();

		assertEquals(CollectRulesTest.SGF, new String(Files.readAllBytes(new File(cm.getCachePath()).toPath()), "UTF-8"));
		CollectActivity activity = Robolectric.buildActivity(CollectActivity.class).setup().get();
		ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.exListView);
		// A fresh collection screen must label the record's row with the cache_ready text.
		View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
		assertEquals(activity.getString(R.string.cache_ready),
				((TextView) row.findViewById(R.id.collect_item_down)).getText().toString());
	}
}

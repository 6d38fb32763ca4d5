/*
 * Starts the app through AppDriver against the server rule and checks the main screen's tabs, the
 * back-key hint, paging of one record task, the live lists, and the kept copy used when the server
 * is gone. The Callable factories at the end feed AppDriver.waitFor, and each one reads task or
 * fragment state afresh on every poll.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ListView;

import com.ixnonia.handsgo.AppDriver;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.manuals.source.ManualTask;
import com.ixnonia.handsgo.task.TaskRegistry;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.StandInServerRule;

/** The start, the main screen's record lists and the live lists, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	@Test
	public void startReachesMainWithSevenTabsAndBackShowsExitHint() throws Exception {
		MainActivity main = (MainActivity) AppDriver.start();
		assertEquals(7, main.getSupportActionBar().getTabCount());
		AppDriver.waitFor(AppDriver.listsShown(main));
		// A single back press must show the hint toast and must not finish the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(main.getString(R.string.BackTwoPress), ShadowToast.getTextOfLatestToast());
		assertTrue(!main.isFinishing());
	}

	@Test
	public void tabListRefreshesAndLoadsTheNextPage() throws Exception {
		MainActivity main = (MainActivity) AppDriver.start();
		final ManualTask sina = TaskRegistry.getSinaTask();
		AppDriver.waitFor(loaded(sina, 1));
		final int firstPage = sina.getManuals().size();
		GameRecordFragment fragment = (GameRecordFragment) shown(main);
		// A pull-to-refresh is fired through the listener directly; the size must be unchanged
		// afterwards, so a refresh replaces the first page rather than adding to it.
		new RefreshListener2(fragment).onRefresh();
		AppDriver.waitFor(idle(fragment));
		assertEquals(firstPage, sina.getManuals().size());
		ListView list = (ListView) fragment.getView().findViewById(R.id.listview_game);
		// Position firstPage is one past the last record: with 20 records the click lands on
		// position 20, and the wait needs at least 21 records, which shows the next page was
		// fetched.
		list.performItemClick(null, firstPage, firstPage);
		AppDriver.waitFor(loaded(sina, firstPage + 1));
	}

	@Test
	public void liveMenuShowsThreeLiveLists() throws Exception {
		MainActivity main = (MainActivity) AppDriver.start();
		shadowOf(main).clickMenuItem(R.id.unfinished);
		Activity live = AppDriver.follow(main);
		assertEquals(3, ((LiveActivity) live).getSupportActionBar().getTabCount());
		AppDriver.waitFor(AppDriver.listsShown(live));
		assertTrue(!TaskRegistry.getChinaLiveTask().getManuals().isEmpty());
	}

	@Test
	public void withoutTheServerTheKeptCopyShows() throws Exception {
		AppDriver.start();
		AppDriver.waitFor(loaded(TaskRegistry.getSinaTask(), 1));
		// Waiting until the task is idle makes the first load finish before the server stops.
		AppDriver.waitFor(idle(TaskRegistry.getSinaTask()));
		StandInServer.stop();
		try {
			// Clearing the in-memory list means any records seen right after the second start must
			// come from the kept copy.
			TaskRegistry.getSinaTask().getManuals().clear();
			Activity main = AppDriver.start();
			assertTrue(!TaskRegistry.getSinaTask().getManuals().isEmpty());
			AppDriver.waitFor(AppDriver.listsShown(main));
		} finally {
			// The server is restarted in finally because the class rule shares it with the other
			// tests in this class.
			StandInServer.start(80);
		}
	}

	private static Fragment shown(MainActivity main) {
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			// getUserVisibleHint picks the page currently on screen among the fragments; if none
			// is visible, the AssertionError fails the test.
			if (fragment instanceof GameRecordFragment && fragment.getUserVisibleHint()) {
				return fragment;
			}
		}
		throw new AssertionError("no list page shown");
	}

	private static Callable<Boolean> loaded(final ManualTask task, final int size) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Both the size and the busy flag are checked, so a wait does not end partway
				// through a load whose first records have already arrived.
				return task.getManuals().size() >= size && !task.isBusy();
			}
		};
	}

	private static Callable<Boolean> idle(final GameRecordFragment fragment) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !fragment.refreshLayout.isRefreshing();
			}
		};
	}

	private static Callable<Boolean> idle(final ManualTask task) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return !task.isBusy();
			}
		};
	}
}

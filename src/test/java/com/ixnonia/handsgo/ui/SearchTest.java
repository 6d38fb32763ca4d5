/*
 * Tests keyword search, hot keywords, paging and shape search end to end, with SERVER's class rule
 * active for the whole class. openSearch clicks the search menu item and casts what
 * AppDriver.follow returns to SearchActivity; page picks a fragment from that activity's fragment
 * manager by index, 0 being the shape page and 1 the keyword page. The tap helper converts board
 * points to pixels, and AppDriver.waitFor receives Callable conditions before checks that depend
 * on loaded data.
 */
package com.ixnonia.handsgo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixnonia.handsgo.AppDriver;
import com.ixnonia.handsgo.R;
import com.ixnonia.handsgo.adapter.MatchListAdapter;
import com.ixnonia.handsgo.io.manualsearch.ManualSearchSource;
import com.ixnonia.handsgo.manuals.source.EweiqiListTask;
import com.ixnonia.handsgo.manuals.source.FlyingFolderListTask;
import com.ixnonia.handsgo.manuals.source.PagedManualTask;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.HotKeyword;

import java.util.HashSet;
import java.util.concurrent.Callable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServerRule;

/** Keyword and shape search against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {
	/**
	 * As a ClassRule it wraps the whole class once, not each test method.
	 */
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	/** Main menu "search" on the screen the app starts with. */
	private static SearchActivity openSearch(Activity main) throws Exception {
		shadowOf(main).clickMenuItem(R.id.search);
		return (SearchActivity) AppDriver.follow(main);
	}

	/**
	 * The cast is unchecked: the caller's declared type fixes T, so a wrong index fails with
	 * ClassCastException at the caller's assignment, not here.
	 */
	private static <T> T page(SearchActivity activity, int position) {
		@SuppressWarnings("unchecked")
		T page = (T) activity.getSupportFragmentManager().getFragments().get(position);
		return page;
	}

	/**
	 * Reads the next started intent, which must target ManualActivity, and returns the record
	 * passed under extra_manual.
	 */
	private static ChessManual openedManual(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(ManualActivity.class.getName(), intent.getComponent().getClassName());
		return (ChessManual) intent.getSerializableExtra("extra_manual");
	}

	@Test
	public void keywordSearchOnEachEngineListsPagesAndOpensARecord() throws Exception {
		// Indexed by engine: records opened from spinner position n must have SGF URLs starting
		// with entry n.
		String[] sgfHosts = { "http://www.tygem.com/", "http://go.flyingfolder.com/" };
		Activity main = AppDriver.start();
		for (int engine = 0; engine < 2; engine++) {
			SearchActivity search = openSearch(main);
			final KeywordSearchFragment keywords = page(search, 1);
			keywords.engineSpinner.setSelection(engine);
			AppDriver.texts(search);
			// The spaces are part of the input; every match name below must still contain the bare
			// character.
			keywords.keywordInput.setText(" 第 ");
			keywords.searchButton.performClick();
			final KeywordsResultActivity result = (KeywordsResultActivity) AppDriver.follow(search);
			final MatchListAdapter adapter = result.adapter;
			// The first page holds four records, so clicking position 4, just past them, must lead
			// to more items.
			assertEquals(4, adapter.getItems().size());
			assertTrue(AppDriver.texts(result).contains(adapter.getItems().get(3).getMatchName()));
			ListView list = (ListView) result.findViewById(R.id.listview_keywords_result);
			list.performItemClick(null, 4, 4);
			AppDriver.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return adapter.getItems().size() > 4;
				}
			});
			// A set of SGF URLs as large as the list shows the added page brought no duplicates.
			HashSet<String> urls = new HashSet<String>();
			for (ChessManual manual : adapter.getItems()) {
				assertTrue(manual.getMatchName(), manual.getMatchName().contains("第"));
				urls.add(manual.getSgfUrl());
			}
			assertEquals(adapter.getItems().size(), urls.size());
			if (engine == 0) {
				AppDriver.screenshot(result, "keywords_result");
			}
			// Row 4 is the first record after the first page; clicking its view must start the
			// viewer.
			adapter.getView(4, null, list).performClick();
			assertTrue(openedManual(result).getSgfUrl().startsWith(sgfHosts[engine]));
		}
	}

	@Test
	public void tappingAHotKeywordSearchesIt() throws Exception {
		Activity main = AppDriver.start();
		SearchActivity search = openSearch(main);
		final KeywordSearchFragment keywords = page(search, 1);
		AppDriver.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return keywords.hotKeywordAdapter.getCount() > 0;
			}
		});
		// Read before the click so every result can be checked for the keyword in its match or
		// player names.
		HotKeyword hot = keywords.hotKeywordAdapter.getHotKeyword(0);
		ListView list = (ListView) keywords.getView().findViewById(R.id.hot_keyword_list);
		list.performItemClick(null, 0, 0);
		KeywordsResultActivity result = (KeywordsResultActivity) AppDriver.follow(search);
		assertFalse(result.searchResult.getManuals().isEmpty());
		for (ChessManual manual : result.searchResult.getManuals()) {
			assertTrue((manual.getMatchName() + manual.getBlackName() + manual.getWhiteName()).contains(hot.getKeyword()));
		}
	}

	@Test
	public void pagingPastTheLastPageAddsNothing() {
		// Both list tasks use one keyword whose results fit on one page of three, so loading the
		// next page must report false and leave the list unchanged.
		for (PagedManualTask task : new PagedManualTask[] { new EweiqiListTask(), new FlyingFolderListTask() }) {
			((ManualSearchSource) task.getSource()).setKeyword("龙泉杯");
			assertTrue(task.refreshSilently());
			assertEquals(3, task.getManuals().size());
			assertFalse(task.loadNextPage());
			assertEquals(3, task.getManuals().size());
		}
	}

	private static void tap(ShapeSearchFragment shape, int x, int y) {
		// One cell is the shorter screen side over 20, rounded; a point's centre is half a cell of
		// margin, plus x cells, plus half a cell, e.g. cell 36 and x 15 give 18 + 540 + 18 = 576.
		int cell = Math.round(Math.min(shape.getResources().getDisplayMetrics().widthPixels,
				shape.getResources().getDisplayMetrics().heightPixels) / 20f);
		float px = cell / 2 + x * cell + cell / 2f, py = cell / 2 + y * cell + cell / 2f;
		for (int i = 0; i < 2; i++) {
			long now = SystemClock.uptimeMillis();
			// Down and up share one timestamp, so the board sees an instant tap.
			shape.board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
			shape.board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
		}
	}

	@Test
	public void shapeSearchFindsTheRecordHoldingItAndNoneForAShapeInNoRecord() throws Exception {
		Activity main = AppDriver.start();
		SearchActivity search = openSearch(main);
		ShapeSearchFragment shape = page(search, 0);
		// the opening of 1001: black pd, white co, black pp
		tap(shape, 15, 3);
		tap(shape, 2, 14);
		tap(shape, 15, 15);
		shape.searchButton.performClick();
		ShapeResultActivity result = (ShapeResultActivity) AppDriver.follow(search);
		assertTrue(AppDriver.texts(result).contains("第3届龙泉杯决赛 陈思远-金志勋"));
		final ListView list = (ListView) result.findViewById(R.id.shape_result_list);
		// The result thumbnail loads later, so the first row's image view must have a drawable
		// before the screenshot.
		AppDriver.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ImageView) list.getChildAt(0).findViewById(R.id.result_image)).getDrawable() != null;
			}
		});
		AppDriver.screenshot(result, "shape_result");
		// getView builds a fresh row view, and clicking its result layout must start the viewer.
		list.getAdapter().getView(0, null, list).findViewById(R.id.result_layout).performClick();
		// the record opens in the viewer, whose own shape search after three moves finds it again
		final ManualActivity viewer = (ManualActivity) AppDriver.follow(result);
		AppDriver.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return viewer.board != null;
			}
		});
		// Three next-step clicks replay the three moves placed above.
		for (int i = 0; i < 3; i++) {
			viewer.findViewById(R.id.next_step).performClick();
		}
		viewer.searchProgress.performClick();
		result = (ShapeResultActivity) AppDriver.follow(viewer);
		assertTrue(AppDriver.texts(result).contains("第3届龙泉杯决赛 陈思远-金志勋"));

		final SearchActivity again = openSearch(main);
		shape = page(again, 0);
		shape.getView().findViewById(R.id.rb_black).performClick();
		tap(shape, 0, 0);
		tap(shape, 18, 18);
		shape.searchButton.performClick();
		// The second click comes while the first search still runs and must be refused with the
		// too_many_search toast.
		shape.searchButton.performClick();
		final String busy = again.getString(R.string.too_many_search);
		assertEquals(busy, ShadowToast.getTextOfLatestToast());
		// Once the first search ends a different toast replaces the busy one; its text is compared
		// with a string resource read by id.
		AppDriver.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !busy.equals(ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals(again.getString(2131427584), ShadowToast.getTextOfLatestToast());
	}
}

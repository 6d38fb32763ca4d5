/*
 * Runs each manual searcher against the pages served by StandInServerRule and checks the records
 * it builds. assertManual compares five listed fields, plus the gb2312 charset the searchers
 * checked with it set. The tests pin how each site pages its list (from 0 or from 1, ending in an
 * empty page) and how keywords narrow the results. They also check how links become full SGF URLs.
 */
package com.ixnonia.handsgo.io.manualsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.util.HttpUtil;

import java.util.ArrayList;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServerRule;

/** The list and search scrapers on the stand-in server's pages. */
@RunWith(RobolectricTestRunner.class)
public class ManualSearchersTest {
	/**
	 * Started once for the whole class, so every test reads the same pages.
	 */
	@ClassRule
	public static final StandInServerRule SERVER = new StandInServerRule();

	private final Context context = RuntimeEnvironment.getApplication();

	private static void assertManual(ChessManual m, String black, String white, String event, String result,
			String date) {
		assertEquals(black, m.getBlackName());
		assertEquals(white, m.getWhiteName());
		assertEquals(event, m.getMatchName());
		assertEquals(result, m.getMatchResult());
		assertEquals(date, m.getMatchTime());
		assertEquals("gb2312", m.getCharset());
	}

	@Test
	public void sinaListPagesFromZeroAndItsSgfDownloads() throws Exception {
		SinaManualSearcher sina = new SinaManualSearcher();
		// Sina pages count from 0: four rows, then three, then none.
		ArrayList<ChessManual> first = sina.search(context, 0);
		assertEquals(4, first.size());
		assertManual(first.get(0), "陈思远", "金志勋", "第3届龙泉杯决赛", "黑中盘胜", "2026-11-28");
		assertEquals(3, sina.search(context, 1).size());
		assertTrue(sina.search(context, 2).isEmpty());
		// The listed SGF URL downloads with the listed charset, and the game names the same
		// players.
		String sgf = HttpUtil.getContent(context, first.get(0).getSgfUrl(), first.get(0).getCharset());
		assertTrue(sgf, sgf.contains("PB[陈思远]PW[金志勋]"));
	}

	@Test
	public void tomListPagesFromOneAndNarrowsByKeyword() throws Exception {
		TomManualSearcher tom = new TomManualSearcher();
		// Tom pages count from 1.
		ArrayList<ChessManual> first = tom.search(context, 1);
		assertEquals(4, first.size());
		assertManual(first.get(1), "刘昊天", "周子涵", "城市围棋甲级联赛第12轮", "黑中盘胜", "2026-11-20");
		assertEquals(3, tom.search(context, 2).size());
		// A keyword narrows the same page-1 search down to one row.
		tom.setKeyword("山本健太");
		ArrayList<ChessManual> found = tom.search(context, 1);
		assertEquals(1, found.size());
		assertEquals("白中盘胜", found.get(0).getMatchResult());
	}

	@Test
	public void xgooListGivesSiteRelativeLinksAsFullUrls() throws Exception {
		ArrayList<ChessManual> first = new XgooManualSearcher().search(context, 0);
		assertEquals(4, first.size());
		// The page's link is relative to the site, so the searcher prepends the site root.
		assertEquals("http://www.xgoo.com/qipu/sgf/1002.sgf", first.get(0).getSgfUrl());
		assertManual(first.get(0), "山本健太", "陈思远", "第3届龙泉杯半决赛", "白胜2.5目", "2026-11-25");
	}

	@Test
	public void eweiqiKeepsCompleteRowsAndLinksTheTygemSgf() throws Exception {
		EweiqiKeywordSearcher eweiqi = new EweiqiKeywordSearcher();
		eweiqi.setKeyword("龙泉杯");
		// Page 1 gives three complete rows and page 2 gives none.
		ArrayList<ChessManual> found = eweiqi.search(context, 1);
		assertEquals(3, found.size());
		assertManual(found.get(0), "陈思远", "金志勋", "第3届龙泉杯决赛", "黑中盘胜", "2026-11-28");
		// The detail id becomes the seq parameter of the SGF download.
		assertEquals("http://www.tygem.com/ewgibo/sgffile.asp?seq=1001", found.get(0).getSgfUrl());
		assertTrue(eweiqi.search(context, 2).isEmpty());
	}

	@Test
	public void flyingFolderSendsAKeywordOfTwoWordsAndSplitsTheTitle() throws Exception {
		FlyingFolderSearcher flyingFolder = new FlyingFolderSearcher();
		flyingFolder.setKeyword("陈思远 山本健太");
		// Both words go into one request, and a single game matches them.
		ArrayList<ChessManual> found = flyingFolder.search(context, 0);
		assertEquals(1, found.size());
		// 陈思远 won with White: the title names the winner first
		assertEquals("山本健太", found.get(0).getBlackName());
		assertEquals("陈思远", found.get(0).getWhiteName());
	}
}

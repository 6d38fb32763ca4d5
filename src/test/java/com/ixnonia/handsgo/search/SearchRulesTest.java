/*
 * Checks three pieces the searches build on: the shape request URL made from a Board, the JSON
 * reply read by SearchResultParser, and EweiqiKeywordSearcher reading a result page. The last test
 * serves its own gb2312 page from a JDK HttpServer on loopback port 80. It stops the server in
 * finally, so the port is freed even when an assertion fails.
 */
package com.ixnonia.handsgo.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.io.manualsearch.EweiqiKeywordSearcher;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.model.SearchResult;
import com.ixnonia.handsgo.model.SearchResultList;
import com.ixnonia.handsgo.net.json.SearchResultParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the searches rest on: a result page, the shape request and its reply. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {
	@Test
	public void shapeRequestNamesTheStonesAndTheEmptyPointsTheySpan() {
		Board board = new Board(19);
		// Black stands on dd and ee, white on ed; the square these stones span holds one empty
		// point, de.
		board.getIntersection(3, 3).setColor(1);
		board.getIntersection(4, 4).setColor(1);
		board.getIntersection(4, 3).setColor(-1);
		// Points are written as SGF letter pairs, with black stones, white stones and the spanned
		// empty points each in their own parameter.
		assertEquals("http://www.101weiqi.com/qipu/shapesearch?b=ddee&w=ed&e=de",
				ShapeSearchManager.getSearchUrl(board));
	}

	@Test
	public void replyGivesItsDataRowsAndNoneWithoutData() throws Exception {
		SearchResultList list = (SearchResultList) new SearchResultParser().parse(
				"{\"result\":\"ok\",\"data\":[[1003,41,\"联赛 刘昊天-周子涵\",\"shape/1003.png\"],\"x\"]}");
		assertEquals(1, list.getSearchResults().size());
		SearchResult found = list.getSearchResults().get(0);
		assertEquals(1003, found.getId());
		assertEquals("联赛 刘昊天-周子涵", found.getName());
		// The image path is joined to a fixed file base to form the full URL.
		assertEquals("http://www.101weiqi.com/file/shape/1003.png", found.getImageUrl());
		// A reply without data gives an empty list, not null.
		list = (SearchResultList) new SearchResultParser().parse("{\"result\":\"empty shape\"}");
		assertTrue(list.getSearchResults().isEmpty());
	}

	@Test
	public void resultPageKeepsOnlyCompleteRows() throws Exception {
		final StringBuilder page = new StringBuilder("<table>");
		// Each row is an id followed by its cells. The second row stops after four values and is
		// incomplete.
		String[][] rows = { { "7", "名人战 第1局", "甲", "乙", "黑胜", "2026-01-02" }, { "8", "名人战 第2局", "丙", "丁" } };
		for (String[] row : rows) {
			// Every cell links to the detail page carrying its row's id.
			for (int i = 1; i < row.length; i++) {
				page.append("<td><a href=\"http://www.eweiqi.com/QiPu_Detail.asp?id=").append(row[0])
						.append("\" target=\"_blank\">").append(row[i]).append("</a></td>");
			}
		}
		// Port 80 on loopback; a backlog of 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Encoded as gb2312, the charset the searcher decodes with.
				byte[] body = page.toString().getBytes("gb2312");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		try {
			ArrayList<ChessManual> found = new EweiqiKeywordSearcher().search(RuntimeEnvironment.getApplication(), 1);
			assertEquals(1, found.size());
			// Only the complete row is kept, and its second player column is read as black.
			assertEquals("名人战 第1局", found.get(0).getMatchName());
			assertEquals("乙", found.get(0).getBlackName());
			assertEquals("2026-01-02", found.get(0).getMatchTime());
			// The id 7 taken from the link becomes seq=7 in the SGF URL.
			assertEquals("http://www.tygem.com/ewgibo/sgffile.asp?seq=7", found.get(0).getSgfUrl());
		} finally {
			server.stop(0);
		}
	}
}

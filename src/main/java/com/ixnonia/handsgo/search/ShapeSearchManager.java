package com.ixnonia.handsgo.search;

import com.ixnonia.handsgo.controller.Board;
import com.ixnonia.handsgo.controller.sgf.SgfPoint;
import com.ixnonia.handsgo.net.RequestParams;
import com.ixnonia.handsgo.net.ResultCallback;

/**
 * Shape search: sends the stones laid on a board to www.101weiqi.com, one search at a time; the
 * callback gets the reply as a SearchResultList.
 */
public final class ShapeSearchManager {
	static final String SEARCH_URL = "http://www.101weiqi.com/qipu/shapesearch";

	private static ShapeSearchManager instance;

	volatile boolean searching;

	public static synchronized ShapeSearchManager getInstance() {
		if (instance == null) {
			instance = new ShapeSearchManager();
		}
		return instance;
	}

	public boolean isSearching() {
		return searching;
	}

	/**
	 * Starts the search in the background; false, and nothing sent, while another one runs.
	 */
	public synchronized boolean search(Board board, ResultCallback callback) {
		if (searching) {
			return false;
		}
		searching = true;
		RequestParams params = new RequestParams();
		params.put("url", getSearchUrl(board));
		ShapeSearchTask task = new ShapeSearchTask(this);
		task.setListener(callback);
		task.execute(params);
		return true;
	}

	/**
	 * The shape as SGF point lists: b the black stones, w the white stones, e the empty points
	 * of the rectangle the stones span, which the shape also asks to be empty.
	 */
	static String getSearchUrl(Board board) {
		StringBuilder black = new StringBuilder();
		StringBuilder white = new StringBuilder();
		StringBuilder empty = new StringBuilder();
		int size = board.getSize();
		int left = size, top = size, right = -1, bottom = -1;
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				if (board.getIntersection(x, y).getColor() != 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
			}
		}
		for (int x = left; x <= right; x++) {
			for (int y = top; y <= bottom; y++) {
				int color = board.getIntersection(x, y).getColor();
				(color == 1 ? black : color == -1 ? white : empty).append(SgfPoint.toSgf(x, y));
			}
		}
		return SEARCH_URL + "?b=" + black + "&w=" + white + "&e=" + empty;
	}
}

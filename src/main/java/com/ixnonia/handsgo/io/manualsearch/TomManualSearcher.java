/*
 * Fetches one page of the site's record list, decoded as gb2312, and runs a single regex over the
 * HTML. Each match becomes a ChessManual holding date, SGF URL, event, players and result. The
 * keyword from setKeyword applies to every later search.
 */
package com.ixnonia.handsgo.io.manualsearch;

import android.content.Context;

import com.ixnonia.handsgo.util.HttpUtil;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scrapes the TOM Go site's game-record list, one list item per manual, optionally narrowed by a
 * keyword; pages count from 1.
 */
public final class TomManualSearcher implements ManualSearchSource {

	private static final long serialVersionUID = 1L;

	/**
	 * A null keyword would make URLEncoder.encode throw in search.
	 */
	private String keyword = "";

	public TomManualSearcher() {
	}

	public final ArrayList<ChessManual> search(Context mContext, int pageNum) throws IOException {

		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		// With keyword "" and pageNum 2, this ends in "key=&page=2".
		final String url = "http://weiqi.tom.com/qipu/list.php?key="
				+ URLEncoder.encode(keyword, "gb2312") + "&page=" + pageNum;

		String result = HttpUtil.getContent(mContext, url, "gb2312");
		// Groups: date, SGF URL, event (the link title), black, white, result.
		Pattern pattern = Pattern.compile("<li><span class=\"date\">\\[(.*?)\\]</span><a href=\"(.*?)\" title=\"(.*?)\">(.*?)\\(\u9ed1\\) VS (.*?)\\(\u767d\\)</a><em>(.*?)</em></li>", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(result);

		// Each match is one manual; a page with no matching items gives an empty list.
		while (matcher.find()) {
			ChessManual sgfAccount = new ChessManual();
			sgfAccount.setMatchTime(matcher.group(1).trim());
			sgfAccount.setSgfUrl(matcher.group(2).trim());
			sgfAccount.setMatchName(matcher.group(3).trim());
			sgfAccount.setBlackName(matcher.group(4).trim());
			sgfAccount.setWhiteName(matcher.group(5).trim());
			sgfAccount.setMatchResult(matcher.group(6).trim());
			// GameLoader uses this charset to download and read the cached SGF, instead of utf-8.
			sgfAccount.setCharset("gb2312");
			sgfAccounts.add(sgfAccount);
		}

		return sgfAccounts;
	}

	@Override
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}

/*
 * Fetches a page of the record list as utf-8 and maps every matching gibo row onto a ChessManual,
 * making its download link absolute by putting SITE in front.
 */
package com.ixnonia.handsgo.io.manualsearch;

import android.content.Context;

import com.ixnonia.handsgo.util.HttpUtil;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scrapes the XGOO game-record list, one table row per manual with a link relative to the site;
 * pages count from 0.
 */
public final class XgooManualSearcher implements ManualSource {

	private static final long serialVersionUID = 1L;

	/**
	 * Serves both as the list page's host and as the prefix of each row's link, so the two share
	 * one host.
	 */
	private static final String SITE = "http://www.xgoo.com";

	public XgooManualSearcher() {
	}

	public final ArrayList<ChessManual> search(Context mContext, int pageNum) throws IOException {

		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		final String url = SITE + "/qipu/index.asp?page=" + pageNum;

		// The page is decoded as utf-8, while each manual's charset is set to gb2312 below, and
		// the SGF download uses that one.
		String result = HttpUtil.getContent(mContext, url, "utf-8");
		// Groups: date, event, black, white, result, then the site-relative SGF path.
		Pattern pattern = Pattern.compile("<tr class=\"gibo\"><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td><td>(.*?)</td><td><a href=\"(.*?)\">", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(result);

		while (matcher.find()) {
			ChessManual sgfAccount = new ChessManual();
			sgfAccount.setMatchTime(matcher.group(1).trim());
			sgfAccount.setMatchName(matcher.group(2).trim());
			sgfAccount.setBlackName(matcher.group(3).trim());
			sgfAccount.setWhiteName(matcher.group(4).trim());
			sgfAccount.setMatchResult(matcher.group(5).trim());
			// A captured path such as /qipu/x.sgf is joined to SITE as it is, with no separator
			// added.
			sgfAccount.setSgfUrl(SITE + matcher.group(6).trim());
			sgfAccount.setCharset("gb2312");
			sgfAccounts.add(sgfAccount);
		}

		return sgfAccounts;
	}

}

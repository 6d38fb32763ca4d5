/*
 * Fetches one page of the site's record list as gb2312 text and turns each matching table row into
 * a ChessManual with its names, result, date and SGF link.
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
 * Scrapes the Sina Go site's game-record list, one table row per manual; pages count from 0.
 */
public final class SinaManualSearcher implements ManualSource {

	private static final long serialVersionUID = 1L;

	public SinaManualSearcher() {
	}

	public final ArrayList<ChessManual> search(Context mContext, int pageNum) throws IOException {

		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		// pageNum is appended unchanged, so pageNum 2 requests cur_page=2.
		final String url = "http://duiyi.sina.com.cn/gibo/new_gibo.asp?cur_page=" + pageNum;

		String result = HttpUtil.getContent(mContext, url, "gb2312");
		// Groups: event, black, white, result, date, then the SGF URL of the download link.
		Pattern pattern = Pattern.compile("<tr><td class=\"ev\">(.*?)</td><td class=\"pb\">(.*?)</td><td class=\"pw\">(.*?)</td><td class=\"re\">(.*?)</td><td class=\"dt\">(.*?)</td><td><a href=\"(.*?)\">", Pattern.CASE_INSENSITIVE);
		// The lazy groups stop at the first closing tag, so each find takes one row. A row whose
		// markup differs other than in letter case is skipped without notice.
		Matcher matcher = pattern.matcher(result);

		while (matcher.find()) {
			ChessManual sgfAccount = new ChessManual();
			sgfAccount.setMatchName(matcher.group(1).trim());
			sgfAccount.setBlackName(matcher.group(2).trim());
			sgfAccount.setWhiteName(matcher.group(3).trim());
			sgfAccount.setMatchResult(matcher.group(4).trim());
			sgfAccount.setMatchTime(matcher.group(5).trim());
			sgfAccount.setSgfUrl(matcher.group(6).trim());
			// The charset is stored so that the later SGF download is decoded as gb2312 too.
			sgfAccount.setCharset("gb2312");
			sgfAccounts.add(sgfAccount);
		}

		return sgfAccounts;
	}

}

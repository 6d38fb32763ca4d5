/*
 * Searches a game-record site by keyword and turns one page of results into ChessManual entries.
 * search encodes the keyword into the query URL, fetches the page through HttpUtil, then scans the
 * detail links in document order with a regex. It fills one record from each run of five
 * consecutive links. The keyword field is shared state, so setKeyword must be called before search
 * or the empty default is sent.
 */
package com.ixnonia.handsgo.io.manualsearch;

import android.content.Context;

import com.ixnonia.handsgo.util.HttpUtil;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EweiqiKeywordSearcher implements ManualSearchSource {

	private static final long serialVersionUID = 1L;

	private String keyword = "";

	public EweiqiKeywordSearcher() {
	}

	public final ArrayList<ChessManual> search(Context mContext, final int pageNum)
			throws UnsupportedEncodingException {

		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		// The keyword is encoded as gb2312 to match the charset used to decode the reply, and
		// pageNum is appended as given.
		final String url = "http://www.eweiqi.com/qipu_search/qipu_search_result.asp?keys="
				+ URLEncoder.encode(keyword, "gb2312") + "&page=" + pageNum;

		String result = HttpUtil.getContent(mContext, url,"gb2312");
		// Group 1 is the id after id= and group 2 is the link text up to the next closing tag,
		// which may span lines.
		Pattern pattern = Pattern.compile("<a href=\"http://www\\.eweiqi\\.com/QiPu_Detail\\.asp\\?id=(.*?)\" target=\"_blank\">([\\s\\S]*?)</", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(result);

		ChessManual sgfAccount = null;
		// each result row yields five links in turn: name, white, black, result, time
		int parseIndex = 0;

		while (matcher.find()) {

			String message = matcher.group(2);
			String id = matcher.group(1); // id used in the sgf url
			String decodeHtml =  message.replaceAll("&nbsp;", " ");

			switch (parseIndex) {
			case 0:
				sgfAccount = new ChessManual();
				sgfAccount.setMatchName(decodeHtml.trim()
						.replaceAll("\\s+", " ").replace("<span style='color:#e31717;'>", ""));
				++parseIndex;
				break;

			case 1:
				if (sgfAccount != null) {
					sgfAccount.setWhiteName(decodeHtml.trim());
					++parseIndex;
				}
				break;

			case 2:
				if (sgfAccount != null) {
					sgfAccount.setBlackName(decodeHtml.trim());
					++parseIndex;
				}
				break;

			case 3:
				if (sgfAccount != null) {
					sgfAccount.setMatchResult(decodeHtml.trim());
					++parseIndex;
				}
				break;

			case 4: // time and sgf URL
				if (sgfAccount != null) {
					sgfAccount.setMatchTime(decodeHtml.trim());
					sgfAccount.setSgfUrl("http://www.tygem.com/ewgibo/sgffile.asp?seq="
						+ id);
					++parseIndex;
				}
				break;
			}
			// After the fifth link the record is complete, so it is stored and the cycle restarts.
			// For example, ten links give two records, while a trailing run of three links is
			// dropped.
			if (parseIndex == 5) {
				sgfAccount.setCharset("gb2312");
				sgfAccounts.add(sgfAccount);
				parseIndex = 0;
			}
		}

		return sgfAccounts;
	}

	@Override
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

}

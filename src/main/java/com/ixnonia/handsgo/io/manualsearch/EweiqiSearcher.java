/*
 * Fetches one page of results for a fixed, pre-encoded search query and parses it into ChessManual
 * records. searchPage is static and keeps no state. It downloads the page as gb2312 through
 * HttpUtil, then walks the matched detail links in order. Each run of five links fills match name,
 * white, black, result, and time plus sgf link.
 */
package com.ixnonia.handsgo.io.manualsearch;

import android.content.Context;

import com.ixnonia.handsgo.util.HttpUtil;
import com.ixnonia.handsgo.model.ChessManual;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EweiqiSearcher implements ManualSource {

	private static final long serialVersionUID = 1L;


	public EweiqiSearcher() {
	}

	public static ArrayList<ChessManual> searchPage(Context mContext, final int pageNum) {
		
		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		// The query is already percent-encoded, so only the page number changes between calls.
		final String url = "http://www.eweiqi.com/qipu_search/qipu_search_result.asp?keys=%BD%E2%CB%B5&page="
			+ pageNum;

		String result = HttpUtil.getContent(mContext, url,"gb2312");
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
			// Only complete five-link groups are kept, so a page that ends mid-group loses that
			// record.
			if (parseIndex == 5) {
				sgfAccount.setCharset("gb2312");
				sgfAccounts.add(sgfAccount);
				parseIndex = 0;
			}
		}

		return sgfAccounts;
	}

}

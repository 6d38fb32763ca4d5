/*
 * Searches another game-record site by keyword and builds one ChessManual per result link. The
 * keyword and the includeComments flag are set beforehand and go into the query URL, where cmtol
 * is 1 or 0. The page is fetched as UTF-8 through HttpUtil. Each match supplies an sgf URL, a
 * title and a bracketed date, and the title is then split to recover the player names.
 */
package com.ixnonia.handsgo.io.manualsearch;

import android.content.Context;
import android.text.TextUtils;

import com.ixnonia.handsgo.util.HttpUtil;
import com.ixnonia.handsgo.model.ChessManual;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FlyingFolderSearcher implements ManualSearchSource {

	private static final long serialVersionUID = 1L;

	private String keyword = "";

	private boolean includeComments;

	public FlyingFolderSearcher() {
	}

	public final ArrayList<ChessManual> search(Context mContext, int pageNum)
			throws UnsupportedEncodingException {
		
		ArrayList<ChessManual> sgfAccounts = new ArrayList<ChessManual>();

		final String url = "http://go.flyingfolder.com/search/?srh=" + URLEncoder.encode(keyword, "utf-8")
			+ "&cmtol=" + (includeComments ? 1 : 0) + "&pgi=" + pageNum;

		String result = HttpUtil.getContent(mContext,url,"utf-8");
		Pattern pattern = Pattern.compile("<a target=\"_blank\" href=\"/goclient/#url:(.*?)\">(.*?)<span class=\"rst-date\">\\[(.*?)\\]</span>", Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(result);

		while (matcher.find()) {
			ChessManual sgfAccount = new ChessManual();
			sgfAccount.setCharset("gb2312");
			sgfAccount.setSgfUrl(matcher.group(1).trim());
			final String group2 = matcher.group(2).trim();
			// The title is split around two fixed characters into groups 1 to 3, with two optional
			// trailing markers allowed before the end. If it does not match, the names stay unset
			// but the record is still added.
			Pattern pattern2 = Pattern.compile(".*? (.*?)\u6267(.*?)\u80dc(.*?)(\uff08\u4e3b\uff09){0,1}(\uff08\u5feb\uff09){0,1}$", Pattern.CASE_INSENSITIVE);
			Matcher matcher2 = pattern2.matcher(group2);
			if(matcher2.find()){
				String p1 = matcher2.group(1);
				String p2 = matcher2.group(2);
				String p3 = matcher2.group(3);
				if(!TextUtils.isEmpty(p2)){
					// A marker in the middle group decides colour: one character makes group 1
					// black and group 3 white, another reverses them, and neither leaves both
					// names unset.
					if(p2.contains("\u9ed1")){
						sgfAccount.setBlackName(p1);
						sgfAccount.setWhiteName(p3);
					}else if(p2.contains("\u767d")){
						sgfAccount.setBlackName(p3);
						sgfAccount.setWhiteName(p1);
					}
				}
			}
			sgfAccount.setMatchName(group2);
			sgfAccount.setMatchTime(matcher.group(3).trim());
			sgfAccounts.add(sgfAccount);
		}

		return sgfAccounts;
	}

	@Override
	public final void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public final void setIncludeComments(boolean includeComments) {
		this.includeComments = includeComments;
	}
	
}

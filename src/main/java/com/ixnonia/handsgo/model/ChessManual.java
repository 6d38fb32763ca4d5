package com.ixnonia.handsgo.model;

import com.ixnonia.handsgo.util.FileNameUtils;
import com.ixnonia.handsgo.util.FileUtils;

import java.io.File;

/**
 * One game record: where its SGF is (sgfUrl, its identity), the players, event, result and date
 * shown in the lists, and, once read, its text. A record whose sgfUrl is a file path is local; an
 * online one can have a copy in the cache directory.
 */
public class ChessManual extends ChessModel {
	private static final long serialVersionUID = 1L;

	private int id;
	private String sgfUrl;
	private String blackName;
	private String whiteName;
	private String matchName;
	private String matchResult;
	private String matchTime;
	private String charset;
	private String sgfContent;
	private int type;
	private int groupId;

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getSgfUrl() { return sgfUrl; }
	public void setSgfUrl(String sgfUrl) { this.sgfUrl = sgfUrl; }
	public String getBlackName() { return blackName; }
	public void setBlackName(String blackName) { this.blackName = blackName; }
	public String getWhiteName() { return whiteName; }
	public void setWhiteName(String whiteName) { this.whiteName = whiteName; }
	public String getMatchName() { return matchName; }
	public void setMatchName(String matchName) { this.matchName = matchName; }
	public String getMatchResult() { return matchResult; }
	public void setMatchResult(String matchResult) { this.matchResult = matchResult; }
	public String getMatchTime() { return matchTime; }
	public void setMatchTime(String matchTime) { this.matchTime = matchTime; }
	public String getCharset() { return charset; }
	public void setCharset(String charset) { this.charset = charset; }
	public String getSgfContent() { return sgfContent; }
	public void setSgfContent(String sgfContent) { this.sgfContent = sgfContent; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getGroupId() { return groupId; }
	public void setGroupId(int groupId) { this.groupId = groupId; }

	/** A record read from a file on this device rather than from a server. */
	public boolean isLocal() {
		return sgfUrl != null && !sgfUrl.startsWith("http://") && !sgfUrl.startsWith("https://");
	}

	/** The cache file that holds the downloaded SGF of an online record. */
	public String getCachePath() {
		return FileUtils.getDirectory(4) + "/" + FileNameUtils.sanitizeFileName(sgfUrl) + ".sgf";
	}

	public String getCacheTmpPath() {
		return getCachePath() + ".tmp";
	}

	public boolean haveOnlineCache() {
		return sgfUrl != null && new File(getCachePath()).isFile();
	}

	/** Moves a finished download into the cache; false when there is nothing to move. */
	public boolean saveTmp2Cache() {
		File tmp = new File(getCacheTmpPath());
		File cache = new File(getCachePath());
		cache.delete();
		return tmp.isFile() && tmp.renameTo(cache);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ChessManual && sgfUrl != null && sgfUrl.equals(((ChessManual) o).sgfUrl);
	}

	@Override
	public int hashCode() {
		return sgfUrl == null ? 0 : sgfUrl.hashCode();
	}
}

/*
 * Plain serializable bean for one game's header, with no logic: each getter returns what the
 * matching setter last stored. Every text field starts null and stays so until set, while the
 * board size starts at 19. Values are kept exactly as given, so any checking or formatting belongs
 * to the screens that fill or read them.
 */
package com.ixnonia.handsgo.model;

import java.io.Serializable;

/**
 * The header of a game record (the SGF root's GN, SZ, KM, PB, PW, ...), handed between the new
 * record dialog, the editor and the match info screen.
 */
public class MatchInfo implements Serializable {
	/**
	 * Fixed at 1 so a serialized header still reads back after compatible field changes; changing
	 * it makes older serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String gameName;
	private String gameComment;
	/**
	 * A header built without setBoardSize describes a 19x19 board.
	 */
	private int boardSize = 19;
	/**
	 * Komi and handicap are stored as text, so a value such as "6.5" is kept verbatim with no
	 * parsing or range check.
	 */
	private String komi;
	private String handicap;
	/**
	 * Date, result and time are free text, in whatever form the record or the user supplied.
	 */
	private String date;
	private String matchName;
	private String place;
	private String result;
	private String time;
	private String whiteName;
	private String whiteTeam;
	private String whiteRank;
	private String blackName;
	private String blackTeam;
	private String blackRank;
	private String source;

	public String getGameName() { return gameName; }
	public void setGameName(String gameName) { this.gameName = gameName; }
	public String getGameComment() { return gameComment; }
	public void setGameComment(String gameComment) { this.gameComment = gameComment; }
	public int getBoardSize() { return boardSize; }
	/**
	 * Any int is accepted; nothing here rejects a size such as 0 or 40, so callers must check it.
	 */
	public void setBoardSize(int boardSize) { this.boardSize = boardSize; }
	public String getKomi() { return komi; }
	public void setKomi(String komi) { this.komi = komi; }
	public String getHandicap() { return handicap; }
	public void setHandicap(String handicap) { this.handicap = handicap; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
	public String getMatchName() { return matchName; }
	public void setMatchName(String matchName) { this.matchName = matchName; }
	public String getPlace() { return place; }
	public void setPlace(String place) { this.place = place; }
	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getWhiteName() { return whiteName; }
	public void setWhiteName(String whiteName) { this.whiteName = whiteName; }
	public String getWhiteTeam() { return whiteTeam; }
	public void setWhiteTeam(String whiteTeam) { this.whiteTeam = whiteTeam; }
	public String getWhiteRank() { return whiteRank; }
	public void setWhiteRank(String whiteRank) { this.whiteRank = whiteRank; }
	public String getBlackName() { return blackName; }
	public void setBlackName(String blackName) { this.blackName = blackName; }
	public String getBlackTeam() { return blackTeam; }
	public void setBlackTeam(String blackTeam) { this.blackTeam = blackTeam; }
	public String getBlackRank() { return blackRank; }
	public void setBlackRank(String blackRank) { this.blackRank = blackRank; }
	public String getSource() { return source; }
	public void setSource(String source) { this.source = source; }
}

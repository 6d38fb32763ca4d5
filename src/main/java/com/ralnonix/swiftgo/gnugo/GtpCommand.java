package com.ralnonix.swiftgo.gnugo;

/**
 * The GTP commands GnuGo sends; a parameter is appended to text as it is, so commands that take one
 * end in a space. swiftgo_result is answered by the native library, not by GNU Go itself.
 */
enum GtpCommand {
	PLAY_MOVE("play "),
	ESTIMATE_SCORE("estimate_score"),
	SWIFTGO_RESULT("swiftgo_result"),
	SET_BOARDSIZE("boardsize "),
	CLEAR_BOARD("clear_board"),
	SET_LEVEL("level "),
	SET_KOMI("komi ");

	final String text;

	GtpCommand(String text) {
		this.text = text;
	}
}

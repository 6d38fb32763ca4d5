/*
 * Drives a native Go engine through GTP text commands. Loading the class loads the library, then
 * sets komi 8 and rules 0 before any method runs. Every command goes through sendCommand, which
 * strips the reply and turns error or empty replies into "". Board points become GTP vertices
 * using letters that skip I, with rows counted from the bottom.
 */
package com.ralnonix.swiftgo.gnugo;

import android.graphics.Point;
import android.text.TextUtils;

import com.ixnonia.handsgo.util.Logger;

public class GnuGo {
	private static final float FAST_KOMI = 8f;
	private static final char[] COLUMN_LETTERS_WITH_I = "ABCDEFGHIJKLMNOPQRS"
			.toCharArray();
	private static final char[] COLUMN_LETTERS_NO_I = "ABCDEFGHJKLMNOPQRST"
			.toCharArray();
	public static final char[] COLUMN_LETTERS = "ABCDEFGHJKLMNOPQRST"
			.toCharArray();

	/**
	 * Letters are looked up in an alphabet that includes I, so "CD" gives (2, 3); a character not
	 * found gives -1 on that axis.
	 */
	public static final Point parsePoint(String position) {
		if (TextUtils.isEmpty(position))
			return null;
		return new Point("ABCDEFGHIJKLMNOPQRS".indexOf(position.charAt(0)),
				"ABCDEFGHIJKLMNOPQRS".indexOf(position.charAt(1)));
	}

	static {
		System.loadLibrary("Gnugo");
		initGTP(FAST_KOMI);
		setRules(0);
	}

	private static native void initGTP(float komi);

	public static native void setRules(int rules);

	public static native String playGTP(String inputString);

	/**
	 * The parameter is appended to command.text with no separator added here.
	 */
	private static String sendCommand(GtpCommand command, String parameter) {
		String dest = command.text;
		if (!TextUtils.isEmpty(parameter)) {
			dest += parameter;
		}
		String result = playGTP(dest);
		if (result != null) {
			// Removes the first "= " success prefix and blank-line terminators from the raw reply.
			result = result.replaceFirst("= ", "").replace("\n\n", "");
		}

		Logger.log("gtpCommand", "command: '" + dest + "' reply: '" + result + "'");
		// A reply starting with '?' is a GTP failure and is reported as an empty string, the same
		// as no reply.
		if (result == null || result.length() == 0 || result.charAt(0) == '?')
			return "";

		return result;
	}

	public static String playMove(boolean color, Point p, int boardSize) {
		// No point, or -1 on an axis, is a pass.
		String position = "pass";
		if (p != null && p.x != -1 && p.y != -1) {
			// y counts from the top, so on a 19 board x 8, y 0 becomes "J19", since the letters
			// skip I.
			position = COLUMN_LETTERS[p.x] + String.valueOf(boardSize - p.y);
		}
		String colorStr = color ? "black" : "white";
		return sendCommand(GtpCommand.PLAY_MOVE, colorStr + " " + position);
	}

	public static String estimateScore() {
		// Its reply is discarded; only the result command's reply is returned.
		sendCommand(GtpCommand.ESTIMATE_SCORE, null);
		return sendCommand(GtpCommand.SWIFTGO_RESULT, null);
	}

	public static void configureBoard(int boardSize, float komi) {
		sendCommand(GtpCommand.SET_BOARDSIZE, String.valueOf(boardSize));
		sendCommand(GtpCommand.CLEAR_BOARD, null);
		sendCommand(GtpCommand.SET_LEVEL, String.valueOf(1));
		sendCommand(GtpCommand.SET_KOMI, String.valueOf(komi));
	}
}

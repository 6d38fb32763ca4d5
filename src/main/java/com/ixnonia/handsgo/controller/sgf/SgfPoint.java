package com.ixnonia.handsgo.controller.sgf;

/**
 * SGF point letters: the first letter is the column, the second the row, 'a' = 0. A value shorter
 * than two letters (an FF4 pass) gives -1, which lies off the board.
 */
public final class SgfPoint
{
	public static int parseX(String value) {
		return value == null || value.length() < 2 ? -1 : value.charAt(0) - 'a';
	}
	public static int parseY(String value) {
		return value == null || value.length() < 2 ? -1 : value.charAt(1) - 'a';
	}
	public static String toSgf(int x, int y) {
		return new String(new char[] { (char) ('a' + x), (char) ('a' + y) });
	}
}

/*
 * Reads and writes the app's settings in the private preferences file named handsgo. Each getter
 * reads one key with its own default for when nothing is stored, and the matching setter writes
 * that key at once through a synchronous commit. Setter and getter names differ for several keys,
 * so the key constant, not the method name, ties a pair together.
 */
package com.ixnonia.handsgo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, each stored under one key that its setter writes and its getter reads.
 */
public final class Prefs {
	/**
	 * These strings are the stored names, so renaming one makes existing installs fall back to the
	 * getter's default.
	 */
	private static final String COMPAT_EXPLAIN = "compat_explain";
	private static final String BOARD_INFO = "board_info";
	private static final String BOARD_COORDINATE = "board_coordinate";
	private static final String PIECE_SOUND = "piece_sound";
	private static final String AUTO_START_PLAY = "auto_start_play";
	private static final String MOVE_NUMBER = "move_number";
	private static final String STONE_STYLE = "stone_style";
	private static final String BOARD_STYLE = "board_style";
	private static final String BOARD_COLOR = "board_color";
	private static final String BACKGROUND_COLOR = "background_color";
	private static final String INTERVAL = "auto_play_interval";
	private static final String SEARCH_ENGINE = "search_engine";
	private static final String USERNAME = "username";
	private static final String PASSWORD = "password";
	private static final String SHORTCUT_CREATED = "shortcut_created";
	private static final String GUIDE_SHOWN = "guide_shown";

	/**
	 * Every read and write opens the same file by name, so any Context of the app reaches the same
	 * settings.
	 */
	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences("handsgo", Context.MODE_PRIVATE);
	}

	/**
	 * commit() writes before returning, and its boolean result is not passed on to the caller.
	 */
	private static void put(Context context, String key, boolean value) {
		get(context).edit().putBoolean(key, value).commit();
	}

	private static void put(Context context, String key, int value) {
		get(context).edit().putInt(key, value).commit();
	}

	private static void put(Context context, String key, String value) {
		get(context).edit().putString(key, value).commit();
	}

	/**
	 * Stays off until setYichengCompatible turns it on; both methods use COMPAT_EXPLAIN.
	 */
	public static boolean isCompatExplainOn(Context context) {
		return get(context).getBoolean(COMPAT_EXPLAIN, false);
	}

	public static void setYichengCompatible(Context context, boolean on) {
		put(context, COMPAT_EXPLAIN, on);
	}

	/**
	 * Game info, coordinates and move sound default to on when nothing is stored, while auto start
	 * defaults to off.
	 */
	public static boolean isBoardInfoOn(Context context) {
		return get(context).getBoolean(BOARD_INFO, true);
	}

	public static void setShowGameInfo(Context context, boolean on) {
		put(context, BOARD_INFO, on);
	}

	public static boolean isBoardCoordinateOn(Context context) {
		return get(context).getBoolean(BOARD_COORDINATE, true);
	}

	public static void setShowCoordinates(Context context, boolean on) {
		put(context, BOARD_COORDINATE, on);
	}

	public static boolean isPieceSoundOn(Context context) {
		return get(context).getBoolean(PIECE_SOUND, true);
	}

	public static void setMoveSound(Context context, boolean on) {
		put(context, PIECE_SOUND, on);
	}

	public static boolean isAutoStartPlayOn(Context context) {
		return get(context).getBoolean(AUTO_START_PLAY, false);
	}

	public static void setAutoStartPlay(Context context, boolean on) {
		put(context, AUTO_START_PLAY, on);
	}

	/** Move numbers: the position in the move-number choices. */
	public static int getMoveNumberDisplay(Context context) {
		// Returns 0, the first choice, when unset. The value is a list position, so reordering the
		// choices changes what a stored number means.
		return get(context).getInt(MOVE_NUMBER, 0);
	}

	public static void setMoveNumberDisplay(Context context, int position) {
		put(context, MOVE_NUMBER, position);
	}

	/** Stone style: the position in the stone-style choices. */
	public static int getStoneStyle(Context context) {
		return get(context).getInt(STONE_STYLE, 0);
	}

	public static void setStoneStyle(Context context, int position) {
		put(context, STONE_STYLE, position);
	}

	/** Board style: the position in the board-style choices. */
	public static int getBoardStyle(Context context) {
		return get(context).getInt(BOARD_STYLE, 0);
	}

	public static void setBoardStyle(Context context, int position) {
		put(context, BOARD_STYLE, position);
	}

	/** The board colour. */
	public static int getBoardColor(Context context) {
		// The constant is returned only when no colour is stored; a stored 0 comes back as 0.
		return get(context).getInt(BOARD_COLOR, 0xFFDCB35C);
	}

	public static void setBoardColor(Context context, int color) {
		put(context, BOARD_COLOR, color);
	}

	/** The background colour around the board. */
	public static int getBackgroundColor(Context context) {
		return get(context).getInt(BACKGROUND_COLOR, 0xFFF5F0E1);
	}

	public static void setBackgroundColor(Context context, int color) {
		put(context, BACKGROUND_COLOR, color);
	}

	/** The auto-play interval in milliseconds, as text. */
	public static String getInterval(Context context) {
		// The interval is kept as text with "1000" as its default, so the caller parses it and
		// must handle text that is not a number.
		return get(context).getString(INTERVAL, "1000");
	}

	public static void setAutoPlayInterval(Context context, String interval) {
		put(context, INTERVAL, interval);
	}

	public static int getSearchEngine(Context context) {
		return get(context).getInt(SEARCH_ENGINE, 0);
	}

	public static void setSearchEngine(Context context, int engine) {
		put(context, SEARCH_ENGINE, engine);
	}

	public static String getUsername(Context context) {
		// Both the username and the password default to the empty string when no account is
		// stored.
		return get(context).getString(USERNAME, "");
	}

	public static String getPassword(Context context) {
		return get(context).getString(PASSWORD, "");
	}

	/**
	 * These are two separate commits, so a reader between them can see the new username with the
	 * old password.
	 */
	public static void setAccount(Context context, String username, String password) {
		put(context, USERNAME, username);
		put(context, PASSWORD, password);
	}

	/**
	 * Returns true until setShortcutCreated runs. No method here clears the flag, so once set it
	 * stays until the app's data is cleared.
	 */
	public static boolean needCreateShortcut(Context context) {
		return !get(context).getBoolean(SHORTCUT_CREATED, false);
	}

	public static void setShortcutCreated(Context context) {
		put(context, SHORTCUT_CREATED, true);
	}

	/**
	 * This is the same one-way flag as the shortcut: setGuideShown only ever writes true.
	 */
	public static boolean isGuideShown(Context context) {
		return get(context).getBoolean(GUIDE_SHOWN, false);
	}

	public static void setGuideShown(Context context) {
		put(context, GUIDE_SHOWN, true);
	}
}

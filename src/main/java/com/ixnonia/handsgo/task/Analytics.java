/*
 * Static helpers that each send one fixed event id with the caller's label to MobclickAgent, using
 * the application context. Two pairs share an id: onManualEvent and logEvent both send
 * "EventInManual", and onCreateEvent and logCreateAction both send "EventInCreate", so their
 * events cannot be told apart in the reports.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.HandsGoApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Thin wrapper over Umeng analytics: each method reports one kind of event with its label.
 */
public final class Analytics {
	/**
	 * Every helper funnels through here, so the context and the reporting call change in one
	 * place.
	 */
	private static void report(String event, String label) {
		MobclickAgent.onEvent(HandsGoApplication.getContext(), event, label);
	}

	public static void onEvent(String label) {
		report("EventInMain", label);
	}

	public static void logPageView(String label) {
		report("EventInPage", label);
	}

	public static void onOptionsEvent(String label) {
		report("EventInOptions", label);
	}

	public static void onSearchEvent(String label) {
		report("EventInSearch", label);
	}

	public static void onManualEvent(String label) {
		report("EventInManual", label);
	}

	public static void logEvent(String label) {
		report("EventInManual", label);
	}

	public static void logShapeSearchAction(String label) {
		report("EventInShapeSearch", label);
	}

	public static void logShareEvent(String label) {
		report("EventInShare", label);
	}

	public static void onCreateEvent(String label) {
		report("EventInCreate", label);
	}

	public static void logCreateAction(String label) {
		report("EventInCreate", label);
	}
}

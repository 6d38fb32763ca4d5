package com.ixnonia.handsgo.manuals.source;

/**
 * The games on Japan's live servers.
 */
public final class JapanLiveListTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public JapanLiveListTask() {
		super("japan", 9);
	}
}

package com.ixnonia.handsgo.manuals.source;

/**
 * The games on China's live servers.
 */
public final class ChinaLiveListTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public ChinaLiveListTask() {
		super("china", 6);
	}
}

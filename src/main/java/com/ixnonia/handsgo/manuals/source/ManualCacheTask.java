package com.ixnonia.handsgo.manuals.source;

/**
 * The games on Japan's live servers.
 */
public final class ManualCacheTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public ManualCacheTask() {
		super("japan", 9);
	}
}

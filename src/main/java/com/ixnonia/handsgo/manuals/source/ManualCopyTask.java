package com.ixnonia.handsgo.manuals.source;

/**
 * The games on Korea's live servers.
 */
public final class ManualCopyTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public ManualCopyTask() {
		super("korea", 8);
	}
}

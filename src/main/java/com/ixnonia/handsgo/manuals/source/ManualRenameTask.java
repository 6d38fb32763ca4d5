package com.ixnonia.handsgo.manuals.source;

/**
 * The games on China's live servers.
 */
public final class ManualRenameTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public ManualRenameTask() {
		super("china", 6);
	}
}

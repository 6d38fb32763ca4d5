package com.ixnonia.handsgo.manuals.source;

/**
 * The hot records (the main screen's hot tab).
 */
public final class HotListTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public HotListTask() {
		super("hot", 5);
	}
}

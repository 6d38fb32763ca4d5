package com.ixnonia.handsgo.manuals.source;

/**
 * The games on Korea's live servers.
 */
public final class KoreaLiveListTask extends LiveListTask {

	private static final long serialVersionUID = 1L;

	public KoreaLiveListTask() {
		super("korea", 8);
	}
}

/*
 * Carries a finished task and an int state from a download to the ResultListener.
 */
package com.ixnonia.handsgo.download;

public final class DownloadEvent {
	private DownFileTask task;
	private int state;
	private Object tag;

	public DownloadEvent() {
	}

	public DownloadEvent(DownFileTask task) {
		// State -1 marks an event whose result has not been set yet.
		setState(-1);
		this.task = task;
		this.tag = null;
	}

	public final DownFileTask getTask() {
		return task;
	}

	public final void setState(int i) {
		this.state = i;
	}

	public final int getState() {
		return state;
	}

}

/*
 * Pairs a chess manual with its download task and a position index, so a collection can find an
 * entry by its manual. Equality and hashing use only the manual.
 */
package com.ixnonia.handsgo.download;

import com.ixnonia.handsgo.model.ChessManual;

/**
 * 棋谱库下载
 * 
 */
public final class ManualDownload {

	private ChessManual manual;

	private DownFileTask task;
	/**
	 * -1 means no position has been set yet.
	 */
	private int position = -1;

	public ManualDownload(ChessManual manual) {
		super();
		this.manual = manual;
	}

	public final ChessManual getManual() {
		return manual;
	}

	public final void setPosition(int pos) {
		this.position = pos;
	}

	public final void setTask(DownFileTask task) {
		this.task = task;
	}

	public final int getPosition() {
		return position;
	}

	public final DownFileTask getTask() {
		return task;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ManualDownload other = (ManualDownload) obj;
		if (manual == null) {
			if (other.manual != null) {
				return false;
			}
		} else if (!manual.equals(other.manual)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Uses the manual's hash, or 0 for null, so it matches equals.
		return 31 + ((manual == null) ? 0 : manual.hashCode());
	}
}

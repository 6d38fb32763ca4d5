/*
 * Lowers the pool thread to background priority, then runs the owning task's doInBackground with
 * the stored parameters.
 */
package com.ixnonia.handsgo.net;

import android.os.Process;

final class WorkerCallable extends ParamsCallable {
	final BackgroundTask owner;
	private final int priority;

	WorkerCallable(BackgroundTask task) {
		this.owner = task;
		this.priority = Process.THREAD_PRIORITY_BACKGROUND;
	}

	public final Object call() {
		Process.setThreadPriority(this.priority);
		return this.owner.doInBackground(this.params);
	}
}

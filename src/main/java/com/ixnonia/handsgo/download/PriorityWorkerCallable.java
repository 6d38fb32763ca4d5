/*
 * Runs the task's doInBackground at Android background thread priority on whichever pool thread
 * executes the future.
 */
package com.ixnonia.handsgo.download;

import android.os.Process;

final class PriorityWorkerCallable<Params, Result> extends
		WorkerCallable<Params, Result> {
	final AbsDownAsyncTask task;
	private final int priority = Process.THREAD_PRIORITY_BACKGROUND;
	
	PriorityWorkerCallable(AbsDownAsyncTask task) {
		this.task = task;
	}

	@Override
	public final Result call() {
		// Pool threads are reused, so the priority is set again on every call.
		Process.setThreadPriority(priority);
		return (Result)task.doInBackground();
	} 
}

/*
 * Wraps a task's worker and, when the future completes, posts the outcome to the shared
 * main-thread handler: code 1 with the result, or code 3 on cancellation.
 */
package com.ixnonia.handsgo.net;

import com.ixnonia.handsgo.util.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture extends FutureTask {
	final BackgroundTask owner;

	TaskFuture(BackgroundTask task, Callable callable) {
		super(callable);
		this.owner = task;
	}

	protected final void done() {
		Object result = null;
		try {
			result = get();
		} catch (InterruptedException ie) {
			// After an interrupt the result stays null and is still sent as a normal completion.
			Logger.logException("AbsNormalAsyncTask", ie);
		} catch (ExecutionException e) {
			// A failure inside doInBackground is rethrown with its original cause instead of being
			// reported to the main thread.
			throw new RuntimeException(
					"An error occured while executing doInBackground()",
					e.getCause());
		} catch (CancellationException ce) {
			TaskMessage resultMessage = new TaskMessage(this.owner, (Object[]) null);
			BackgroundTask.resultHandler.obtainMessage(3, resultMessage).sendToTarget();
			return;
		} catch (Throwable t) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()", t);
		}
		TaskMessage resultMessage = new TaskMessage(this.owner,
				new Object[] { result });
		BackgroundTask.resultHandler.obtainMessage(1, resultMessage).sendToTarget();
	}
}

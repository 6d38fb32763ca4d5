/*
 * Wraps the worker so that, when it completes, the outcome is posted to the main-thread handler. A
 * cancelled future posts code 3 and nothing else. A normal finish posts code 1 with the result,
 * while an exception from the job is rethrown as a RuntimeException on the pool thread.
 */
package com.ixnonia.handsgo.download;

import com.ixnonia.handsgo.util.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class TaskFuture<Result> extends FutureTask<Result> {
	
	final AbsDownAsyncTask task;

	TaskFuture(AbsDownAsyncTask task, Callable paramCallable) {
		super(paramCallable);
		this.task = task;
	}

	@Override
	protected final void done() {
		Result result = null;
		try {
			// done runs only after completion, so get returns or throws without blocking.
			result = get();
		} catch (InterruptedException e) {
			// After logging, execution falls through and posts code 1 with a null result.
			Logger.error("AbsDownAsyncTask", e);
		} catch (ExecutionException e) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()",
					e.getCause());
		} catch (CancellationException e) {
			AbsDownAsyncTask.sHandler.obtainMessage(3,
					new TaskResult(task, null)).sendToTarget();
			return;
		} catch (Throwable t) {
			throw new RuntimeException(
					"An error occured while executing doInBackground()", t);
		}

		AbsDownAsyncTask.sHandler.obtainMessage(1,
				new TaskResult(task, result)).sendToTarget();
		return;
	}
}

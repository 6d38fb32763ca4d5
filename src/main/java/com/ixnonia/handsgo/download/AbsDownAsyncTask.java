/*
 * Runs a one-shot job on a shared thread pool and reports back on the main thread. execute stores
 * the params in the worker and submits the future that wraps it; the worker calls doInBackground,
 * and when the future completes it posts a message to the main-looper handler, which calls
 * onPostExecute or onCancelled. publishProgress uses the same handler. The status goes from
 * PENDING to RUNNING in execute, and the handler sets FINISHED after onPostExecute.
 */
package com.ixnonia.handsgo.download;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import com.ixnonia.handsgo.net.TaskThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AbsDownAsyncTask<Params, Progress, Result>
{
	/**
	 * The pool runs 4 core threads and queues up to 58 waiting jobs; it adds threads toward 128
	 * only once that queue is full, and rejects a job when both limits are reached.
	 */
	private static final BlockingQueue<Runnable> sWorkQueue =
			new LinkedBlockingQueue<Runnable>(58);
	private static final ThreadFactory sThreadFactory = new TaskThreadFactory();
	private static final ThreadPoolExecutor sThreadPool = new ThreadPoolExecutor(4,
			128, 1, TimeUnit.SECONDS, sWorkQueue, sThreadFactory);

	static final InternalHandler sHandler = new InternalHandler(Looper.getMainLooper());
	volatile Status mStatus = Status.PENDING;
	final FutureTask<Result> mFuture;
	private final WorkerCallable<Params, Result> mWorker;
	

	public AbsDownAsyncTask()
	{
		mWorker = new PriorityWorkerCallable<Params, Result>(this);
		mFuture = new TaskFuture(this, mWorker);
	}

	public final AbsDownAsyncTask<Params, Progress, Result> execute(
			Params... params) {
		// Only a PENDING task gets past this check, so each instance can run once.
		if (mStatus != Status.PENDING) {
			switch (mStatus) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}

		mStatus = Status.RUNNING;

		// The params are set before the future is submitted, so the worker sees them when it runs.
		mWorker.params = params;
		sThreadPool.execute(mFuture);

		return this;
	}
	
	protected abstract Result doInBackground();
	
	protected void onPostExecute(Result result) {}

	protected void onPreExecute() {}

	protected void onProgressUpdate(Progress... values) {}
	
	protected final void publishProgress(Progress... values)
	{
		// Message code 2 delivers the values to onProgressUpdate on the main thread.
		sHandler.obtainMessage(2, new TaskResult(this, values)).sendToTarget();
	}
	
	protected void onCancelled() {}
	
	public final boolean isCancelled() {
		return mFuture.isCancelled();
	}

	public final boolean cancel() {
		// Passing true interrupts a running worker thread; the future's done hook then posts the
		// cancel message rather than a result.
		return mFuture.cancel(true);
	}

}

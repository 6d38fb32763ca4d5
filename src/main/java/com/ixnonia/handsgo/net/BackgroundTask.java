/*
 * Runs a subclass's doInBackground on a thread pool shared by every task and delivers the outcome
 * to the main thread. execute stores the parameters in the worker callable and submits the future.
 * WorkerCallable then calls doInBackground on a pool thread, and TaskFuture.done turns the outcome
 * into a message. ResultHandler, on the main looper, reacts to it by calling onPostExecute,
 * notifyProgress or onCancelled. The pool, its queue and the handler are static, while status,
 * worker and future belong to one instance.
 */
package com.ixnonia.handsgo.net;

import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 简化的异步任务类。
 */
public abstract class BackgroundTask<Params, Progress, Result> {
	/**
	 * 线程池阻塞队列的容量
	 */
	private static final int _POOL_QUEUE_SIZE = 64;	
	/**
	 * 线程池的核心线程数
	 */
	private static final int _CORE_POOL_SIZE = 4;
	/**
	 * 线程池允许创建的最大线程数
	 */
	private static final int _MAX_POOL_SIZE = 128;
	/**
	 * 由于超出线程池线程数量而被停掉的闲置线程存活时间
	 */
	private static final int _KEEP_ALIVE = 1;

	/**
	 * 线程池阻塞任务队列先进先出
	 */
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(
			_POOL_QUEUE_SIZE);

	/**
	 * 自定义的线程工厂
	 */
	private static final ThreadFactory threadFactory = new TaskThreadFactory();

	/**
	 * 线程池
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
			_CORE_POOL_SIZE, _MAX_POOL_SIZE,
			_KEEP_ALIVE,
			TimeUnit.SECONDS, workQueue, threadFactory);
	
	/**
	 * 后台任务处理完毕之后通知关联的UI线程.
	 */
	static final ResultHandler resultHandler = new ResultHandler(Looper.getMainLooper());

	/**
	 * 该任务的当前状态。初始化时，为等待状态。
	 */
	volatile TaskStatus status = TaskStatus.PENDING;
	/**
	 * 参数回调包装。该类方法将会在执行后台任务时被调用，传进来的参数即为后台任务的参数。
	 */
	private final ParamsCallable<Params, Result> worker = new WorkerCallable(this);
	/**
	 * 后台执行任务提供者。只提供任务，不负责执行。
	 */
	final FutureTask<Result> future = new TaskFuture(this, worker);
	
	/**
	 * 进度消息到达UI线程时调用。
	 */
	protected void notifyProgress(Progress... values) {
		
	}
	
	/**
	 * 运行后台任务。这个方法可以在任务处于等待的状态下一次调用。 
	 * @param params the input parameters to the task.
	 */
	@SuppressWarnings("incomplete-switch")
	public final BackgroundTask<Params, Progress, Result> execute(Params... params) {
		// Only a PENDING task may start. Status becomes FINISHED only after the main thread has
		// handled a normal completion, so a second execute call throws in either later state.
		switch(this.status) {
		case RUNNING:
			throw new IllegalStateException("Cannot execute task: the task is already running.");
		case FINISHED:
			throw new IllegalStateException("Cannot execute task: the task has already been executed " +
						"(a task can be executed only once)");
		}
		this.status = TaskStatus.RUNNING;		
		
		// Parameters must be stored before the future is submitted, because the pool thread reads
		// them from the worker when it calls doInBackground.
		this.worker.params = params;		
		executor.execute(this.future);
		return this;
	}

	/**
	 * 在子类中实现一个具体的后台处理过程。<br>
	 * 此方法将在工作线程中执行
	 * @param params doInBackground方法中的可变长参数
	 * @return 最终要返回的结果
	 */
	protected abstract Result doInBackground(Params... params);

	/**
	 * 如果你不想在任务被取消时做任何事，则无需重写此方法。
	 */
	protected void onCancelled() {
		
	}
	
	/**
	 * 在doInBackground方法执行完后由UI线程触发更新UI
	 * @param result 程序返回的结果
	 */
	protected void onPostExecute(Result result) {
		
	}
	
	/**
	 * 是否在任务完成之前被取消过。<br>
	 * 如果任务被取消了，{@link #onCancelled()}会在UI线程调用。
	 */
	public final boolean isCancelled() {
		return this.future.isCancelled();
	}
}

/*
 * Stand-in for the Getui push SDK's task manager (no registry serves the SDK): it runs the queued
 * tasks one after another on one background thread. The SDK's two flags are not used here.
 */
package com.igexin.base.util.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class TaskManager {
	private static final TaskManager INSTANCE = new TaskManager();

	private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "push-tasks");
			thread.setDaemon(true);
			return thread;
		}
	});

	public static TaskManager getInstance() {
		return INSTANCE;
	}

	public void addTask(Runnable task, boolean flag1, boolean flag2) {
		worker.execute(task);
	}
}

package com.ixnonia.handsgo.download;

/** Carries a task and its data to the main-thread handler */
final class TaskResult<Data> {
	final AbsDownAsyncTask task;
	final Data[] data;
	/**
	 * Varargs: a single result arrives as a one-element array, read back as data[0].
	 */
	TaskResult(AbsDownAsyncTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}

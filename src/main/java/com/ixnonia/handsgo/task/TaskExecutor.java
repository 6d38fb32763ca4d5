/*
 * Two entry points share one main-looper handler. execute runs ManualTask.refresh in an
 * ExecuteThread and answers through ResultPoster; executeLoadNextPage runs loadNextPage in a
 * LoadNextPageThread and answers through LoadNextPageResultPoster.
 */
package com.ixnonia.handsgo.task;

import android.os.Handler;
import android.os.Looper;
import com.ixnonia.handsgo.manuals.source.ManualTask;

/**
 * 该类作为 ManualTask 子类的执行工具类
 * 封装了执行的实现，即在创建执行线程，
 * 并将线程的返回结果通过 Handler 传递给 UI 线程，
 * 在 UI 线程回调回调函数中的相应方法
 *
 * 另，实现了单例模式
 */

public final class TaskExecutor {

    private static TaskExecutor instance;

    static {
        TaskExecutor.instance = new TaskExecutor();
    }

    /**
     * Package-visible so the worker threads can post their result runnables to it.
     */
    Handler mainHandler;

    private TaskExecutor() {
        super();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static TaskExecutor getInstance() {
        return TaskExecutor.instance;
    }

    /**
     * A new thread is started on each call, so overlapping calls on one task run concurrently.
     */
    public final void execute(final ManualTask task, final TaskCallback callback) {

        final ExecuteThread thread = new ExecuteThread(this, task, callback);
        thread.start();
    }

    public final void executeLoadNextPage(final ManualTask task, final TaskCallback callback) {

        final LoadNextPageThread thread = new LoadNextPageThread(this, task, callback);
        thread.start();
    }


}

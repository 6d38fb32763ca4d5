/*
 * Started by TaskExecutor.executeLoadNextPage. loadNextPage runs on this background thread, and
 * its boolean is then wrapped in a LoadNextPageResultPoster and posted to the executor's
 * main-looper handler, so callbacks never run on this thread.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ManualTask;

/**
 * Same as ExecuteThread but calls task.loadNextPage(), with results handled by
 * LoadNextPageResultPoster.
 */
final class LoadNextPageThread extends Thread {

    private final ManualTask task;
    private final TaskCallback callback;

    final TaskExecutor owner;

    LoadNextPageThread(final TaskExecutor owner, final ManualTask task, final TaskCallback callback) {
        super();

        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {

        final boolean res = this.task.loadNextPage();

        this.owner.mainHandler.post(new LoadNextPageResultPoster(this, res, this.callback, this.task));
    }


}

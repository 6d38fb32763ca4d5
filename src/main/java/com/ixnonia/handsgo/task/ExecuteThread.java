package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ManualTask;

/**
 * Runs task.refresh() off the UI thread, then posts the outcome to the executor's main handler.
 */
final class ExecuteThread extends Thread {

    private final ManualTask task;
    private final TaskCallback callback;

    final TaskExecutor owner;

    ExecuteThread(final TaskExecutor owner, final ManualTask task, final TaskCallback callback) {
        super();

        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {

        // Blocks this worker thread; an exception here ends the thread before anything is posted,
        // so no callback fires.
        final boolean res = this.task.refresh();

        this.owner.mainHandler.post(new ResultPoster(this, res, this.callback, this.task));
    }


}

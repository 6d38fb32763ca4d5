package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ManualTask;

/**
 * Same as ExecuteThread but calls task.canLoadNext(), with results handled by ResultPosterAlt.
 */
final class ExecuteThreadAlt extends Thread {

    private final ManualTask task;
    private final TaskCallback callback;

    final TaskExecutor owner;

    ExecuteThreadAlt(final TaskExecutor owner, final ManualTask task, final TaskCallback callback) {
        super();

        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {

        // An exception here ends the thread without posting, so neither callback is called.
        final boolean res = this.task.canLoadNext();

        this.owner.mainHandler.post(new ResultPosterAlt(this, res, this.callback, this.task));
    }


}

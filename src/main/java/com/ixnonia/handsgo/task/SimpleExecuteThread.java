/*
 * Loads a VideoListSource off the calling thread for SimpleTaskExecutor.execute. load() runs here,
 * and its boolean result is posted through the executor's main-looper handler as a
 * SimplePostRunnable, which invokes the callback.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.videolist.VideoListSource;

final class SimpleExecuteThread extends Thread {

    final SimpleTaskExecutor owner;
    private final VideoListSource task;
    private final SimpleTaskCallback callback;

    SimpleExecuteThread(final SimpleTaskExecutor owner, final VideoListSource task,
                        final SimpleTaskCallback callback) {
        super();

        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {

        final boolean res = this.task.load();

        this.owner.mainHandler.post(new SimplePostRunnable(this, res, this.callback, this.task));
    }


}

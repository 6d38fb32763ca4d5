/*
 * Delivers a next-page load result on the handler it is posted to; LoadNextPageThread posts it to
 * the main-looper handler. On success the task's commit runs before onSuccess; with a null
 * callback nothing runs, commit included.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ManualTask;

final class LoadNextPageResultPoster implements Runnable {

    final LoadNextPageThread owner;
    private final boolean success;
    private final TaskCallback callback;
    private final ManualTask task;

    LoadNextPageResultPoster(LoadNextPageThread owner, boolean success, TaskCallback callback, ManualTask task) {
        super();

        this.owner = owner;
        this.success = success;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void run() {

        if (success) {
            if (callback != null) {
                task.commit();
                callback.onSuccess();
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }


}

/*
 * Carries the boolean from ExecuteThread's refresh onto the main-looper handler and turns it into
 * a callback. When refresh succeeded, task.commit runs first and onSuccess only after it returns.
 * A null callback skips both commit and notification.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.manuals.source.ManualTask;

final class ResultPoster implements Runnable {

    private final boolean success;
    private final TaskCallback callback;
    private final ManualTask task;

    final ExecuteThread owner;

    ResultPoster(final ExecuteThread owner, final boolean success, final TaskCallback callback,
                 final ManualTask task) {

        super();

        this.owner = owner;
        this.success = success;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void run() {

        if (this.success) {

            if (this.callback != null) {

                this.task.commit();
                this.callback.onSuccess();
            }
        } else {

            if (this.callback != null) {

                this.callback.onFailure();
            }
        }
    }


}

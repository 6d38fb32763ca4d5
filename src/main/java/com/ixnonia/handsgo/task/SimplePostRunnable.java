/*
 * Turns a VideoListSource load result into a SimpleTaskCallback call on the main-looper handler it
 * is posted to. On success it calls getVideos on the source before onSuccess; on failure it calls
 * only onFailure. A null callback makes it do nothing, getVideos included.
 */
package com.ixnonia.handsgo.task;

import com.ixnonia.handsgo.videolist.VideoListSource;

final class SimplePostRunnable implements Runnable {

    final SimpleExecuteThread owner;
    private final boolean success;
    private final SimpleTaskCallback callback;
    private final VideoListSource task;

    SimplePostRunnable(final SimpleExecuteThread owner, final boolean success,
                       final SimpleTaskCallback callback, final VideoListSource task) {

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

                this.task.getVideos();
                this.callback.onSuccess();
            }
        } else {

            if (this.callback != null) {

                this.callback.onFailure();
            }
        }
    }


}

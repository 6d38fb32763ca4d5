/*
 * Runs VideoListSource loads in the background and reports back on the main looper. A single eager
 * instance holds mainHandler, which is package-visible so SimpleExecuteThread can post results
 * through it. Each execute call starts a fresh thread, and nothing queues or limits them.
 */
package com.ixnonia.handsgo.task;

import android.os.Handler;
import android.os.Looper;
import com.ixnonia.handsgo.videolist.VideoListSource;

/**
 * 简单的任务执行器
 */

public final class SimpleTaskExecutor {

    private static SimpleTaskExecutor instance;

    static {
        SimpleTaskExecutor.instance = new SimpleTaskExecutor();
    }

    Handler mainHandler;

    private SimpleTaskExecutor() {
        super();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static SimpleTaskExecutor getInstance() {
        return SimpleTaskExecutor.instance;
    }

    public final void execute(final VideoListSource task, final SimpleTaskCallback callback) {

        final SimpleExecuteThread thread = new SimpleExecuteThread(this, task, callback);
        thread.start();
    }


}

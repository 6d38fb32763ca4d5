/*
 * Receives the outcome of a SimpleTaskExecutor run, always invoked on the main looper.
 */
package com.ixnonia.handsgo.task;

/**
 * 简单的任务回调接口
 */

public interface SimpleTaskCallback {

    void onSuccess();

    void onFailure();


}

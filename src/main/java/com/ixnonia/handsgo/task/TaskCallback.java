package com.ixnonia.handsgo.task;

/**
 * 外界对 ManualTask 子类执行结果的回调接口
 */
public interface TaskCallback {

    /**
     * 执行成功时调用
     */
    void onSuccess();

    /**
     * 执行失败时调用
     */
    void onFailure();


}

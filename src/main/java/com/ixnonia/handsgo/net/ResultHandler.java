/*
 * Runs on the main looper and dispatches task messages by code: 1 calls onPostExecute and marks
 * the task FINISHED, 2 delivers progress, and 3 reports cancellation.
 */
package com.ixnonia.handsgo.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ResultHandler extends Handler {
	public ResultHandler(Looper mainLooper) {
		super(mainLooper);
	}

	public final void handleMessage(Message msg) {
		TaskMessage<?> obj = (TaskMessage<?>) msg.obj;
		switch (msg.what) {
		case 1:// 处理正常完成
			BackgroundTask task = obj.owner;
			Object result = obj.data[0];
			// A task cancelled after its result was queued receives null instead.
			task.onPostExecute(task.future.isCancelled() ? null : result);
			task.status = TaskStatus.FINISHED;
			break;
		case 2:// 表示正在处理
			BackgroundTask task2 = obj.owner;
			Object[] values = obj.data;
			task2.notifyProgress(values);
			break;
		case 3:// 任务被取消
			obj.owner.onCancelled();
			break;
		}
	}
}

/*
 * Runs task callbacks on the looper it is given, which AbsDownAsyncTask sets to the main looper.
 * Message code 1 delivers a result, 2 delivers progress and 3 delivers a cancellation.
 */
package com.ixnonia.handsgo.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InternalHandler extends Handler {
	public InternalHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(Message message) {
		TaskResult taskResult = (TaskResult) message.obj;
		switch (message.what) {
		case 1:
			// A cancelled future delivers null instead of the first data value.
			taskResult.task.onPostExecute(taskResult.task.mFuture.isCancelled() ? null
					: taskResult.data[0]);
			taskResult.task.mStatus = Status.FINISHED;
			break;
		case 2:
			taskResult.task.onProgressUpdate(taskResult.data);
			break;
		case 3:
			taskResult.task.onCancelled();
			break;
		}
	}
}

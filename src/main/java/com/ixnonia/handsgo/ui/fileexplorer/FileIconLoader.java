/*
 * Coordinates icon loading between a UI-side handler and an IconWorkerThread through two messages.
 * Message 1 starts or reuses the worker and asks it for a pass. Message 2 comes back from the
 * worker and checks every pending view. Pending views live in pendingIcons, and per-path progress
 * lives in the static loadStates; finished views are dropped and reported to the callback.
 */
package com.ixnonia.handsgo.ui.fileexplorer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FileIconLoader implements Handler.Callback {
	/**
	 * Keyed by file path and concurrent because the worker thread updates entries while the
	 * handler thread reads them.
	 */
	static final ConcurrentHashMap<String, IconLoadState> loadStates = new ConcurrentHashMap<String, IconLoadState>();

	final ConcurrentHashMap<ImageView, IconRequest> pendingIcons = new ConcurrentHashMap<ImageView, IconRequest>();
	/**
	 * 工作线程
	 */
	private IconWorkerThread workerThread; 
	/**
	 * 回调函数
	 */
	private FileIconCallback callback;
	private final Context context; 
	/**
	 * Created with the constructing thread's looper, so both messages are handled on that thread.
	 */
	final Handler uiHandler = new Handler(this); 
	private boolean paused; 
	private boolean scheduled; 

	/**
	 * 构造器
	 * @param context
	 * @param callback
	 */
	public FileIconLoader(Context context, FileIconCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 取消加载
	 * 
	 * @param icon
	 */
	public final void cancelLoad(ImageView icon) {
		pendingIcons.remove(icon);
	}

	@Override
	public final boolean handleMessage(Message msg) {
		boolean ret = false;

		switch (msg.what) {
		case 1: // continueLoad
			this.scheduled = false;

			// Don't touch icons if paused
			if (!this.paused) {
				// Started on the first pass and reused until nothing is left to load.
				if (this.workerThread == null) {
					this.workerThread = new IconWorkerThread(this);
					this.workerThread.start();
				}

				this.workerThread.scheduleLoad(); 
			}
			ret = true;
			break;
		case 2: // onIconLoaded
			if (!this.paused) {
				Set<ImageView> pendingIconsSet = this.pendingIcons.keySet();
				Iterator<ImageView> pendingIter = pendingIconsSet.iterator();

				while (pendingIter.hasNext()) {
					ImageView loadingIcon = pendingIter.next();
					IconRequest request = this.pendingIcons.get(loadingIcon);
					String path = request.path;
					FileCategory category = request.fileCategory;
					IconLoadState state = loadStates.get(path);
					boolean finished = false;

					// A path with no state stays pending; a LOADED state that is neither failed
					// nor loaded, or any other state, is reset to INITED so that the worker's next
					// pass marks it LOADED again.
					if (state == null) {
					} else if (state.state == IconLoadState.ICON_LOADED) {
						if (state.isFailed()) {
							finished = true;
						} else if (state.isLoaded()) {
							finished = true;
						} else {
							state.state = IconLoadState.ICON_INITED;
						}
					} else {
						state.state = IconLoadState.ICON_INITED;
					}

					if (finished) {
						pendingIter.remove();

						this.callback.onIconLoaded(loadingIcon);
					}
				}

				// While views remain, a single continue message is queued; the scheduled flag
				// blocks duplicates until message 1 clears it.
				if (!this.pendingIcons.isEmpty() && !this.scheduled) {
					this.scheduled = true;
					this.uiHandler.sendEmptyMessage(1);
				} else if (this.pendingIcons.isEmpty() && this.workerThread != null) {
					// Nothing is left to load: the worker quits, and the next pass starts a new one.
					this.workerThread.quit();
					this.workerThread = null;
				}
			}

			ret = true;
			break;
		}

		return ret;
	}
}

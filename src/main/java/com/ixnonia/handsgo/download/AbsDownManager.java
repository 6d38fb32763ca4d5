/*
 * Keeps a list of chess-manual downloads and starts a new one only while no item holds a live
 * task. Adding or starting items tries to launch each one over wifi, and items that cannot start
 * stay at position 0. When a task reports back, ManagerListener calls markFinished or markFailed,
 * and both call startNext to launch the next waiting item. Position values set here are 0 (waiting
 * or stopped), 1 (started), 2 (finished) and 3 (failed). Most public changes broadcast a
 * state-changed intent for a manual.
 */
package com.ixnonia.handsgo.download;

import android.content.Intent;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.model.ChessManual;
import com.ixnonia.handsgo.net.NetworkUtil;
import com.ixnonia.handsgo.net.RequestParams;
import com.ixnonia.handsgo.util.FileUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsDownManager
{
	/**
	 * Iterators over this list see a snapshot, so items can be removed while other loops over it
	 * are still running.
	 */
	CopyOnWriteArrayList<ManualDownload> items = new CopyOnWriteArrayList<ManualDownload>();

	private ResultListener listener = new ManagerListener(this);

	/**
	 * Returns at once if any task is live. Otherwise it takes the first item at position 0,
	 * dropping any that already have an online cache, so items at positions 1, 2 and 3 are never
	 * restarted here.
	 */
	private void startNext()
	{
		ManualDownload nextDownload = null;
		
		if (countActive() > 0) {
			return;
		}
		
		for (int i = 0; i < items.size(); i++) {
			ManualDownload moduleDownload = items.get(i);
			if (moduleDownload.getPosition() != 0)
				continue;
			ChessManual localChessManual = moduleDownload.getManual();
			if (localChessManual.haveOnlineCache()) {
				items.remove(i);
				// the next item has moved into this index
				i--;
			} else {
				nextDownload = moduleDownload;
				break;
			}
		}
		
		if (nextDownload != null)
			startItem(nextDownload);
	}

	private void startItem(ManualDownload item)
	{
		DownFileTask task;

		// With wifi on, storage state 2 and no live task, the item moves to position 1 and gets a
		// new task. Another live task leaves it at 0, no wifi cancels it, and an item that already
		// holds a task gets no second one.
		if (item.getManual().haveOnlineCache()) {
			markFinished(item);
		} else {
			if (NetworkUtil.isWifi()) {
				if (FileUtils.getStorageState() == 2) {
					if (this.countActive() <= 0) {
						ChessManual cm = item.getManual();
						item.setPosition(1);
						if (item.getTask() == null) {
							task = new DownFileTask(cm.getSgfUrl(),
									getLocalPath(cm));
							task.setCallback(this.listener);
							task.execute(new RequestParams[0]);
							item.setTask(task);
						}
					} else {
						item.setPosition(0);
					}
				} else {
					item.setPosition(0);
				}

			} else
				stopItem(item);
		}
	}

	/**
	 * A completed task still counts, because isCancelled stays false after a normal finish. An
	 * item must therefore drop its task or leave the list before the queue can move on.
	 */
	private int countActive() {
		
		ManualDownload moduleDownload;
		DownFileTask localDownFileTask;
		int actives = 0;
		
		for (Iterator<ManualDownload> localIterator = this.items.iterator(); localIterator
				.hasNext();) {
			moduleDownload = (ManualDownload) localIterator.next();
			localDownFileTask = moduleDownload.getTask();
			if ((localDownFileTask != null)
					&& (!localDownFileTask.isCancelled())) {
				actives++;
			}
		}
		return actives;
	}

	/**
	 * Detaching the task lets countActive drop, and position 0 makes the item eligible for
	 * startNext again.
	 */
	private static void stopItem(ManualDownload moduleDownload) {

		DownFileTask localDownFileTask = moduleDownload.getTask();
		if (localDownFileTask != null) {
			localDownFileTask.cancel();
			moduleDownload.setTask(null);
		}
		moduleDownload.setPosition(0);
	}

	/**
	 * Local manuals and manuals that already have an online cache are never queued.
	 */
	private static boolean isDownloadable(ChessManual manual) {
		boolean r = false;
		r = (manual != null) && (!manual.isLocal())
				&& (!manual.haveOnlineCache());
		return r;
	}

	/**
	 * Returns the first item whose manual equals the argument, or null for a null or unknown
	 * manual.
	 */
	private ManualDownload findItem(ChessManual manual) {
		ManualDownload result = null;
		if (manual != null) {
			for (ManualDownload item : items) {
				if (manual.equals(item.getManual())) {
					result = item;
					break;
				}
			}
		}
		return result;
	}
	

	protected abstract boolean isLocalReady(ChessManual paramChessManual);

	protected abstract String getLocalPath(ChessManual paramChessManual);

	/**
	 * Listeners receive the manual under the extra "extra_manual".
	 */
	static void notifyStateChanged(ChessManual manual) {
		Intent localIntent = new Intent("action_down_manual_state_changed");
		localIntent.putExtra("extra_manual", manual);
		HandsGoApplication.getInstance().sendBroadcast(localIntent);
	}
	
	/**
	 * The first item to start makes countActive 1, so every later item in this loop is set to
	 * position 0 and waits. The broadcast names only the first item's manual.
	 */
	public final void startAll() {
		if (!items.isEmpty()) {
			for (ManualDownload downManual : items) {
				startItem(downManual);
			}
			notifyStateChanged(items.get(0).getManual());
		}
	}
	
	/**
	 * The task is not detached here, so the caller removes the item from the list first, as
	 * ManagerListener does.
	 */
	protected final void markFinished(ManualDownload moduleDownload) {
		moduleDownload.setPosition(2);
		this.startNext();
	}
	
	public final void add(ChessManual manual) {
		if (isDownloadable(manual)) {
			ManualDownload item = new ManualDownload(manual);
			// Relies on ManualDownload equality to avoid duplicate queue entries; an item already
			// queued is the one started.
			if (!items.contains(item)) {
				items.add(item);
			} else {
				item = findItem(manual);
			}
			startItem(item);
			notifyStateChanged(manual);
		}
	}

	/**
	 * One broadcast, for the first manual in the list, covers the whole batch, even when that
	 * manual was not downloadable.
	 */
	public final void addAll(List<ChessManual> manuals) {
		if ((manuals != null) && (!manuals.isEmpty())) {
			for (ChessManual localModule : manuals){
				if (isDownloadable(localModule)) {
					ManualDownload moduleDownload = new ManualDownload(
							localModule);
					if (!this.items.contains(moduleDownload))
						this.items.add(moduleDownload);
					else
						moduleDownload = findItem(localModule);
					this.startItem(moduleDownload);
				}
			}
			notifyStateChanged((ChessManual) manuals.get(0));
		}
	}

	public final void pauseAll() {
		if (!this.items.isEmpty()) {
			for (ManualDownload manualDownload : items) {
				stopItem(manualDownload);
			}
			notifyStateChanged((ChessManual) ((ManualDownload) this.items.get(0))
					.getManual());
		}
	}

	protected final void markFailed(ManualDownload paramModuleDownload) {
		paramModuleDownload.setPosition(3);
		// The failed task is done; detached, it no longer counts as active, so the queue goes on.
		paramModuleDownload.setTask(null);
		startNext();
	}
	
	/**
	 * Stopping the item frees the active slot before startNext looks for the next waiting item.
	 */
	public final boolean remove(ChessManual manual) {
		boolean result = false;
		ManualDownload manualDown = findItem(manual);
		if (manualDown != null) {
			stopItem(manualDown);
			items.remove(manualDown);
			startNext();
			notifyStateChanged(manual);
			result = true;
		}

		return result;
	}
	
	/**
	 * Returns true for any non-empty list, whether or not any of its manuals were queued.
	 */
	public final boolean removeAll(List<ChessManual> manuals) {
		boolean result = false;

		if ((manuals != null) && (!manuals.isEmpty())) {
			for (ChessManual manual : manuals) {
				ManualDownload manualDown = findItem(manual);
				if (manualDown != null) {
					stopItem(manualDown);
					items.remove(manualDown);

				}
			}
			startNext();
			notifyStateChanged(manuals.get(0));
			result = true;
		}
		return result;
	}
	
	/**
	 * Only the first item whose manual matches is checked; it counts as downloading while it holds
	 * a task that was not cancelled.
	 */
	public final boolean isDownloading(ChessManual manual) {
		boolean result = false;
		if (isDownloadable(manual)) {
			for (ManualDownload down : items) {

				if (manual.equals(down.getManual())) {
					DownFileTask localDownFileTask = down.getTask();
					if ((localDownFileTask != null)
							&& (!localDownFileTask.isCancelled())) {
						result = true;
					}
					break;
				}
			}
		}
		return result;
	}
}

package com.ixnonia.handsgo.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the background pools' threads, numbering them as they are made.
 */
public final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(Runnable runnable) {
		return new Thread(runnable, "HandsGoTask #" + count.getAndIncrement());
	}
}

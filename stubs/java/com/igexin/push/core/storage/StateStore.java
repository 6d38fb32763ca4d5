/*
 * Stand-in for the Getui push SDK's state store (no registry serves the SDK): it records the SDK
 * version into CoreState.savedVersion and keeps the timestamp, for the life of the process.
 */
package com.igexin.push.core.storage;

import com.igexin.push.core.CoreState;

public final class StateStore {
	private static final StateStore INSTANCE = new StateStore();

	private long timestamp;

	public static StateStore getInstance() {
		return INSTANCE;
	}

	public void saveVersion(String version) {
		CoreState.savedVersion = version;
	}

	public void saveTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}

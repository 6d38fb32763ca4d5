/*
 * Stand-in for the Getui push SDK's resource entry (no registry serves the SDK): one blacklist
 * entry, naming its file under CoreState.dataDir.
 */
package com.igexin.push.core.bean;

public final class ResourceEntry {
	private final String fileName;

	public ResourceEntry(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}
}

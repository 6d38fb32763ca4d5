/*
 * Stand-in for the Getui push SDK's blacklist (no registry serves the SDK; ConfigStore never names
 * the type): its entries by key.
 */
package com.igexin.push.core.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Blacklist {
	private final Map<String, ResourceEntry> entries = new LinkedHashMap<String, ResourceEntry>();

	public Map<String, ResourceEntry> getEntries() {
		return entries;
	}
}

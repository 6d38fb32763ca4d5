/*
 * Stand-in for the Getui push SDK's config parser (no registry serves the SDK): a blacklist is a
 * JSON object of key -> file name.
 */
package com.igexin.push.core.parser;

import com.igexin.push.core.bean.Blacklist;
import com.igexin.push.core.bean.ResourceEntry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigParser {
	private static final ConfigParser INSTANCE = new ConfigParser();

	public static ConfigParser getInstance() {
		return INSTANCE;
	}

	public Blacklist parse(JSONObject json) throws JSONException {
		Blacklist blacklist = new Blacklist();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			blacklist.getEntries().put(key, new ResourceEntry(json.getString(key)));
		}
		return blacklist;
	}

	public String serialize(Blacklist blacklist) {
		Map<String, String> fileNames = new LinkedHashMap<String, String>();
		for (Map.Entry<String, ResourceEntry> e : blacklist.getEntries().entrySet()) {
			fileNames.put(e.getKey(), e.getValue().getFileName());
		}
		return new JSONObject(fileNames).toString();
	}
}

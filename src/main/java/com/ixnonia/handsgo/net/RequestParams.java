/*
 * Map of named request values. getString returns a value's toString form, or null when the key is
 * absent or maps to null.
 */
package com.ixnonia.handsgo.net;

import java.util.HashMap;

/**
 * 请求参数Map封装。
 */
public final class RequestParams {
	private HashMap<String, Object> values = null;
	
	public RequestParams() {		
		values = new HashMap<String, Object>();
	}
	
	public final String getString(String key) {
		Object obj = values.get(key);
		return obj == null ? null : obj.toString();
	}
	
	public final void put(String key, Object value) {
		values.put(key, value);
	}
}

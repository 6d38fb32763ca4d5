package com.ixnonia.handsgo.net.json;

import org.json.JSONException;

/**
 * Turns a JSON string into a model object whose type each parser chooses.
 */
public interface JsonParser {
	
	public Object parse(String json)throws JSONException;
}

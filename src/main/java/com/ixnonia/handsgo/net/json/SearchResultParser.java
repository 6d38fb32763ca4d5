/*
 * Parses a JSON search reply into a SearchResultList. The top-level result string and the data
 * array are kept in fields, so each call overwrites the previous values. Each element of data that
 * is itself an array becomes a SearchResult, taking its id from index 0 and its name from index 2.
 * Index 3 is a file path appended to a fixed image base URL.
 */
package com.ixnonia.handsgo.net.json;

import com.ixnonia.handsgo.util.Logger;
import com.ixnonia.handsgo.model.SearchResult;
import com.ixnonia.handsgo.model.SearchResultList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultParser implements JsonParser {

	protected String message = "";
	protected JSONArray data;

	@Override
	public final Object parse(String data)throws JSONException {
		
		Logger.debug("SearchResultParser", data);
		SearchResultList list = new SearchResultList();

		JSONObject JsonObject = new JSONObject(data);
		message = JsonObject.optString("result");

		this.data = JsonObject.optJSONArray("data");
		// Without a data array, the list is returned with no results set.
		if(this.data!=null){
			ArrayList<SearchResult> results = new ArrayList<SearchResult>();
			for (int i = 0; i < this.data.length(); i++) {
				JSONArray jsonArray = this.data.optJSONArray(i);
				if (jsonArray != null) {
					SearchResult result = new SearchResult();
					result.setId(jsonArray.optInt(0));
					result.setName(jsonArray.optString(2));
					String imageUrl = "http://www.101weiqi.com/file/";
					imageUrl += jsonArray.optString(3);
					result.setImageUrl(imageUrl);
					results.add(result);
				}
			}
			list.setResults(results);
		}
		return list;

	}

}

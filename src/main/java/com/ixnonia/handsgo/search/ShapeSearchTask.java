/*
 * Runs one shape-search GET off the UI thread, reading the address under "url" in the first params
 * that ShapeSearchManager built. Then, back on the UI thread, it clears the manager's busy flag
 * before handing the result to the callback.
 */
package com.ixnonia.handsgo.search;

import com.ixnonia.handsgo.net.CallbackTask;
import com.ixnonia.handsgo.net.HttpUtil;
import com.ixnonia.handsgo.net.RequestParams;
import com.ixnonia.handsgo.net.TaskResult;
import com.ixnonia.handsgo.net.json.SearchResultParser;
import com.ixnonia.handsgo.net.ssl.SafeHttpClient;
import com.ixnonia.handsgo.util.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

/**
 * Fetches one shape search reply and parses it; the result is a success only when the server
 * answered 200 with JSON that parses.
 */
final class ShapeSearchTask extends CallbackTask {
	/**
	 * Back-reference used only to reset the manager's searching flag when the task ends.
	 */
	private final ShapeSearchManager manager;

	ShapeSearchTask(ShapeSearchManager manager) {
		this.manager = manager;
	}

	@Override
	protected TaskResult doInBackground(RequestParams... params) {
		// Created before the request, so a non-200 status or a thrown exception still returns a
		// result, just one never marked a success.
		TaskResult result = new TaskResult(this);
		SafeHttpClient client = SafeHttpClient.create();
		try {
			HttpResponse response = HttpUtil.executeGet(client, params[0].getString("url"));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String body = EntityUtils.toString(response.getEntity(), "utf-8");
				result.setResult(new SearchResultParser().parse(body));
				result.markSuccess();
			}
		} catch (Exception e) {
			Logger.error("ShapeSearchTask", "shape search", e);
		} finally {
			// Runs on every path, releasing the client's connections even when the request or
			// parsing throws.
			client.getConnectionManager().shutdown();
		}
		return result;
	}

	@Override
	protected void onPostExecute(TaskResult result) {
		// Cleared before the callback runs, so the callback can start another search at once
		// instead of getting false from search().
		manager.searching = false;
		super.onPostExecute(result);
	}
}

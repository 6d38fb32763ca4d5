/*
 * Fetches a URL with a blocking GET and returns the body as a string. It returns an empty string
 * for a blank URL, no network, a status other than 200 or 206, or any exception. Each call builds
 * its own DefaultHttpClient and shuts its connection manager down afterwards.
 */
package com.ixnonia.handsgo.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixnonia.handsgo.net.ConnectionType;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParamBean;

public final class HttpUtil {
	public static String getContent(Context context, String url, String charset) {
		if (!TextUtils.isEmpty(url)) {
			// A blank charset falls back to utf-8 before decoding.
			if (TextUtils.isEmpty(charset)) charset = "utf-8";
			Logger.logError("getHttpGet", url + " " + charset);
			String result = "";
			HttpClient client = null;
			HttpResponse response = null;
			HttpEntity resEntity = null;
			try {
				final ConnectionType type = com.ixnonia.handsgo.net.HttpUtil.getNetworkType(context);
				client = new DefaultHttpClient();
				// With no connection, the thrown IOException goes to the catch below, so the
				// method returns the empty result.
				if (type != ConnectionType.NOTHING) {
					HttpConnectionParamBean params = new HttpConnectionParamBean(client.getParams());
					// Timeouts are in milliseconds: 10 s waiting for data and 20 s to connect.
					params.setSoTimeout(10000);
					params.setConnectionTimeout(20000);
				} else {
					throw new IOException("NoSignalException");
				}
				response = com.ixnonia.handsgo.net.HttpUtil.executeGet(client, url);
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode == HttpStatus.SC_OK 
						|| statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
					resEntity = response.getEntity();
					result = FileNameUtils.readStream(resEntity.getContent(), charset);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (resEntity != null) {
					try {
						resEntity.consumeContent();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (client != null)
					client.getConnectionManager().shutdown();
			}
			return result;
		}
		return "";
	}

	public static String fetch(Context context, String url, String charset) {
		return getContent(context, url, charset);
	}
}

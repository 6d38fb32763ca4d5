/*
 * Reports the active network's type and sends requests through a caller-supplied Apache
 * HttpClient, either as a plain GET or as a multipart POST. The POST body is built in memory: one
 * text part per name-value pair, then one JPEG part from the bitmap, then the closing boundary.
 * The finished bytes become the request entity.
 */
package com.ixnonia.handsgo.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnonia.handsgo.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 网络连接管理工具类
 */
public final class HttpUtil {
	public static ConnectionType getNetworkType(Context context) {		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo currentNetwork = connectivityManager.getActiveNetworkInfo();
		if (null == currentNetwork || !currentNetwork.isAvailable()) {
			return ConnectionType.NOTHING;
		} else {
			// Any available network that is not mobile data is reported as WIFI, so other
			// connection types map there too.
			return currentNetwork.getType() == ConnectivityManager.TYPE_MOBILE
					? ConnectionType.MOBILE : ConnectionType.WIFI;
		}
	}
	
	public static HttpResponse executeGet(HttpClient client, String url) throws IOException {
		HttpGet getMethod = new HttpGet(url);
		HttpResponse httpResponse = client.execute(getMethod);
		return httpResponse;
	}
	
	public static HttpResponse executeMultipartPost(HttpClient client,
			String url, List<NameValuePair> params, Bitmap bitmap,
			String fileName) throws IOException {		
		HttpPost post = new HttpPost(url);
		// Sets a 60 000 ms socket timeout on the passed client's own parameters, so it also stays
		// in effect for later requests made with that client.
		client.getParams().setParameter("http.socket.timeout", 60 * 1000);
		String boundary = "7cd4a6d158c";
		post.setHeader("Content-Type", "multipart/form-data; boundary="
				+ boundary);
		// The buffer starts at 1 MiB and grows if the fields and image need more.
		ByteArrayOutputStream os = new ByteArrayOutputStream(1024 * 1024 * 1);
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				NameValuePair pair = params.get(i);
				String key = pair.getName();
				String value = pair.getValue();
				StringBuilder sb = new StringBuilder(10);
				// Each field part is a delimiter line, a disposition header naming the field, a
				// blank line, then the value and CRLF. getBytes uses the platform default charset.
				sb.append("--" + boundary + "\r\n");
				sb.append("content-disposition: form-data; name=\"" + key
						+ "\"\r\n");
				sb.append("Content-Type: text\r\n\r\n");
				sb.append(value + "\r\n");
				String tmp = sb.toString();
				byte[] res = tmp.getBytes();
				os.write(res);
			}
		}
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("--" + boundary + "\r\n");
			String mediaType = "image/jpeg";
			sb.append("Content-Disposition: form-data; name=\"" + fileName
					+ "\"" + "; filename=\"" + "uploadfile" + "\"" + "\r\n");
			sb.append("Content-Type: " + mediaType + "\r\n\r\n");
			String tmp = sb.toString();
			byte[] res = tmp.getBytes();
			os.write(res);
			try {
				// The JPEG is written at quality 100 straight after its part headers. The sent
				// filename is always uploadfile, while the form field name comes from fileName.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.write("\r\n".getBytes());
			} catch (IOException e) {
				Logger.logError("HttpUtil", "upload fail:" + e.toString());
			} finally {
			}
		} catch (FileNotFoundException e) {
			Logger.logError("HttpUtil", "upload fail:" + e.toString());
		} finally {
		}
		// The delimiter with two trailing dashes marks the last part.
		String end = "\r\n--" + boundary + "--";
		os.write(end.getBytes());
		byte[] buffer = os.toByteArray();
		os.close();
		ByteArrayEntity byteArrayEntity = new ByteArrayEntity(buffer);
		post.setEntity(byteArrayEntity);
		return client.execute(post);
	}
}

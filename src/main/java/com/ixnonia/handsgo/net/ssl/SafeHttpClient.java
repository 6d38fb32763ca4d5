/*
 * Builds a DefaultHttpClient backed by a thread-safe pooled connection manager. create sets
 * HTTP/1.1 options, pool limits and timeouts. On a mobile network it adds the carrier APN proxy,
 * then registers http on port 80 and https on port 443 through TlsSocketFactory. The constructor
 * is private, so create is the only way to get an instance.
 */
package com.ixnonia.handsgo.net.ssl;

import android.content.Context;
import android.text.TextUtils;

import com.ixnonia.handsgo.HandsGoApplication;
import com.ixnonia.handsgo.net.NetworkType;
import com.ixnonia.handsgo.net.NetworkUtil;
import com.ixnonia.handsgo.net.ProxyInfo;
import com.ixnonia.handsgo.util.Logger;

import java.security.KeyStore;

import org.apache.http.HttpHost;
import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class SafeHttpClient extends DefaultHttpClient {

	private SafeHttpClient(final ThreadSafeClientConnManager conman,
			final HttpParams params) {
		super(conman, params);
	}

	public static SafeHttpClient create() {

		HttpParams params = new BasicHttpParams();

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf-8");

		// With Expect: 100-continue turned off, request bodies are sent without waiting for an
		// interim response.
		HttpProtocolParams.setUseExpectContinue(params, false);

		ConnManagerParams.setMaxConnectionsPerRoute(params,
				new ConnPerRouteBean(100));
		ConnManagerParams.setMaxTotalConnections(params, 1000);
		// This 8000 ms limit is how long a request waits for a pooled connection, while the 20000
		// ms values below cap connecting and each socket read.
		ConnManagerParams.setTimeout(params, 8000);

		HttpConnectionParams.setConnectionTimeout(params, 20000);
		HttpConnectionParams.setSoTimeout(params, 20000);
		
		Context context = HandsGoApplication.getContext();
		if(NetworkUtil.getNetworkType(context) == NetworkType.MOBILE){
			ProxyInfo apnInfo = NetworkUtil.getApnInfo(context);
			// A proxy is set only when the APN reports a non-empty host, and it uses the APN's
			// port.
			if(!TextUtils.isEmpty(apnInfo.proxy)){
				ConnRouteParams.setDefaultProxy(params,new HttpHost(apnInfo.proxy, apnInfo.port));
			}
		}

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));

		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// We don't use the selfDefined Certificate,but use system default

			trustStore.load(null, null);

			TlsSocketFactory sslSocketFactory = new TlsSocketFactory(
					trustStore);

			registry.register(new Scheme("https", sslSocketFactory, 443));

		} catch (Exception e) {
			// If the key store or the TLS factory cannot be built, the error is logged and the
			// client is still returned, but it serves http URLs only.
			Logger.error("SafeHttpClient", "https:", e);
		}

		ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(
				params, registry);

		return new SafeHttpClient(connectionManager, params);
	}

}

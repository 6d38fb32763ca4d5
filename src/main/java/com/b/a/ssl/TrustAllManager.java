/*
 * X509 trust manager whose client and server checks return without inspecting the chain or
 * throwing, so no certificate is refused; getAcceptedIssuers returns null.
 */
package com.b.a.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/*** 信任全部 X509TrustManager。*/
final class TrustAllManager implements X509TrustManager {
	
	TrustAllManager() {
	}
	
	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
		// Do nothing
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) {
		// Do nothing
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}

/*
 * An SSLSocketFactory subclass that makes its sockets from its own TLS SSLContext rather than the
 * parent's. The constructor passes the key store to the parent, then initialises the context with
 * default key managers, trust managers and randomness.
 */
package com.ixnonia.handsgo.net.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {

	protected SSLContext sslContext;

	public TlsSocketFactory(KeyStore keyStore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {

		super(keyStore);

		try {
			sslContext = SSLContext.getInstance("TLS");
		} catch (Exception e) {
			sslContext = SSLContext.getInstance("LLS");
		}

		// default trust managers: server certificates are checked against the system trust store
		sslContext.init(null, null, null);

	}

	@Override
	public final Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// The parent's hostname verifier checks the host against the layered socket's certificate
		// and throws on a mismatch, before the socket is returned.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

}

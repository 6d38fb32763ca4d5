/*
 * Apache HttpClient SSL socket factory that opens sockets through its own TLS context. The
 * constructor builds that context from trust managers made for the given store. The layered
 * createSocket then checks the host name using the parent's verifier.
 */
package com.b.a.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

/*** 按指定信任库(为空时使用系统默认信任库)校验证书的SSLSocketFactory。*/
public final class TrustStoreSocketFactory extends SSLSocketFactory {
	
	SSLContext sslContext = SSLContext.getInstance("TLS");
	
	public TrustStoreSocketFactory(KeyStore truststore) 
										throws KeyManagementException,
										KeyStoreException,
										NoSuchAlgorithmException,
										UnrecoverableKeyException {
		
		super(truststore);
		
		TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null store makes the factory fall back to the platform's default trust store.
		tmFactory.init(truststore);

		sslContext.init(null, tmFactory.getTrustManagers(), null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		
		return sslContext.getSocketFactory().createSocket();
		
	}

	@Override 
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		// The verifier throws an IOException on a mismatch, so a socket is returned only after the
		// host check passes.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
		
	}

}

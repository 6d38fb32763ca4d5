/*
 * Checks TLS client trust: a connection succeeds when the trust store holds the server's own
 * certificate, and fails with an IOException when the store holds only an unrelated one.
 */
package com.b.a.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import examples.TrustStoreExample;

import java.io.File;
import java.io.IOException;
import java.security.KeyStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustStoreSocketFactoryTest {
    private static final File DIR = new File("target/test-tls");
    /**
     * serverKey doubles as a started flag. startServer makes the key and the server only while it
     * is null, so both tests reuse one server and port, whichever test runs first.
     */
    private static KeyStore serverKey;
    private static int port;

    private static void startServer() throws Exception {
        if (serverKey == null) {
            serverKey = TrustStoreExample.makeKey(DIR, "server");
            port = TrustStoreExample.serve(serverKey);
        }
    }

    @Test
    public void storeHoldingServerCertificateConnects() throws Exception {
        startServer();
        assertEquals("hello from the TLS server",
                TrustStoreExample.connect(TrustStoreExample.trustStore(serverKey, "server"), port));
    }

    @Test
    public void storeWithoutServerCertificateIsRefused() throws Exception {
        startServer();
        // A freshly made key under another name gives a trust store that does not hold the
        // server's certificate.
        KeyStore other = TrustStoreExample.trustStore(TrustStoreExample.makeKey(DIR, "other"), "other");
        try {
            TrustStoreExample.connect(other, port);
            fail("connected without trusting the server");
        } catch (IOException expected) {
        }
    }
}

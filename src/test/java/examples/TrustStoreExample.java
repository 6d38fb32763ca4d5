package examples;

import android.app.Application;

import com.b.a.ssl.TrustStoreSocketFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * TLS example: a TLS server on 127.0.0.1 with a key made for this run by the JDK's keytool; a
 * connection through TrustStoreSocketFactory with a trust store holding the server's certificate
 * gets the server's greeting, one with a store holding another certificate is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrustStoreExample {
    private static final char[] PASSWORD = "changeit".toCharArray();
    /** The last error the server saw on a connection. */
    static volatile Exception serverError;

    @Test
    public void trustedAndUntrusted() throws Exception {
        File dir = new File("target/examples/tls");
        KeyStore serverKey = makeKey(dir, "server");
        int port = serve(serverKey);
        System.out.println("TLS server on 127.0.0.1:" + port + " with certificate "
                + ((java.security.cert.X509Certificate) serverKey.getCertificate("server")).getSubjectX500Principal());

        System.out.println("store with the server's certificate: " + connect(trustStore(serverKey, "server"), port));
        try {
            connect(trustStore(makeKey(dir, "other"), "other"), port);
            System.out.println("store with another certificate: connected (not expected)");
        } catch (Exception e) {
            System.out.println("store with another certificate: refused, " + e);
            Thread.sleep(200);
            System.out.println("the server saw: " + serverError);
        }
    }

    /** Makes a fresh RSA key and self-signed certificate for 127.0.0.1 with the JDK's keytool. */
    public static KeyStore makeKey(File dir, String alias) throws Exception {
        dir.mkdirs();
        File file = new File(dir, alias + ".p12");
        file.delete();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-validity", "1",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            key.load(in, PASSWORD);
        }
        return key;
    }

    /** A trust store holding only the certificate of the given key. */
    public static KeyStore trustStore(KeyStore key, String alias) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        store.setCertificateEntry(alias, key.getCertificate(alias));
        return store;
    }

    /** Starts a TLS server on 127.0.0.1 that greets each client with one line; returns its port. */
    public static int serve(KeyStore key) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(key, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        final SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try (Socket client = server.accept()) {
                        OutputStream out = client.getOutputStream();
                        out.write("hello from the TLS server\n".getBytes("UTF-8"));
                        out.flush();
                    } catch (Exception e) {
                        serverError = e;
                    }
                }
            }
        }, "tls-server");
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    /** Connects through TrustStoreSocketFactory with the given trust store and reads the greeting. */
    public static String connect(KeyStore trust, int port) throws Exception {
        Socket plain = new Socket("127.0.0.1", port);
        try (SSLSocket socket = (SSLSocket) new TrustStoreSocketFactory(trust).createSocket(plain, "127.0.0.1", port, true)) {
            return new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
        } finally {
            plain.close();
        }
    }
}

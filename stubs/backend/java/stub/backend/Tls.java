// Backend stand-in: its TLS. A certificate made at start for the app's backend addresses, and a proxy that
// tunnels the app's HTTPS requests (CONNECT) to the stand-in.
package stub.backend;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class Tls {
    /** The hosts the app's fixed addresses name, and this machine's, for the files the stand-in serves. */
    private static final String[] HOSTS = {"203.0.113.10", "203.0.113.1", "203.0.113.20", "127.0.0.1"};
    private static final char[] PASSWORD = "stand-in".toCharArray();

    private final KeyStore trusted;
    final SSLContext context;

    Tls() throws GeneralSecurityException, IOException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();
        GeneralName[] names = new GeneralName[HOSTS.length];
        for (int i = 0; i < HOSTS.length; i++) {
            names[i] = new GeneralName(GeneralName.iPAddress, HOSTS[i]);
        }
        X500Name name = new X500Name("CN=backend stand-in");
        long now = System.currentTimeMillis();
        X509Certificate certificate;
        try {
            certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                    BigInteger.valueOf(now), new Date(now - 86_400_000L), new Date(now + 86_400_000L), name, pair.getPublic())
                    .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(names))
                    .build(new JcaContentSignerBuilder("SHA256withECDSA").build(pair.getPrivate())));
        } catch (org.bouncycastle.operator.OperatorCreationException | org.bouncycastle.cert.CertIOException e) {
            throw new GeneralSecurityException(e);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("backend", pair.getPrivate(), PASSWORD, new X509Certificate[]{certificate});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD);
        trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("backend", certificate);
        // Its own trust, not the platform's default, which TLS sets up once and keeps for the app.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trusted);
        context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), trust.getTrustManagers(), null);
    }

    /** Makes this JVM trust the certificate, as a device would once it is installed there. */
    void trustInThisJvm() throws GeneralSecurityException, IOException {
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trusted.store(out, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** A proxy on 127.0.0.1 that answers CONNECT and then relays the bytes to the stand-in's port. */
    static int tunnel(int target) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (true) {
                Socket client = proxy.accept();
                daemon(() -> {
                    InputStream in = client.getInputStream();
                    // The CONNECT request's head, up to its empty line.
                    for (int last = 0, c; last != 0x0d0a0d0a; last = (last << 8) | c) {
                        if ((c = in.read()) < 0) {
                            client.close();
                            return;
                        }
                    }
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), target);
                    daemon(() -> relay(server.getInputStream(), client));
                    relay(in, server);
                });
            }
        });
        return proxy.getLocalPort();
    }

    private static void relay(InputStream from, Socket to) throws IOException {
        try (Socket closing = to) {
            from.transferTo(closing.getOutputStream());
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private static void daemon(Work work) {
        Thread t = new Thread(() -> {
            try {
                work.run();
            } catch (IOException ignored) {
                // The other side closed the connection.
            }
        }, "backend-tunnel");
        t.setDaemon(true);
        t.start();
    }
}

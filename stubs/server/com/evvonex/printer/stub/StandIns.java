/*
 * Entry point of the server stand-ins (stubs/server): starts, once per JVM, the cloud stand-in (Cloud) on the
 * address stubs/hosts gives cloud.printer.example, ports 80 (http) and 443 (https, key from the keystore the build
 * makes, named by -Djavax.net.ssl.trustStore), and each seed box's device stand-in (Box) on its own address.
 * Tests and the start call StandIns.start() and get the cloud's state back.
 */
package com.evvonex.printer.stub;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.Executors;

public final class StandIns {
    private static Cloud cloud;

    private StandIns() { }

    /** Starts everything the first time; later calls return the same running cloud. */
    public static synchronized Cloud start() {
        if (cloud != null) return cloud;
        try {
            Cloud c = new Cloud();
            c.load(seed());
            InetAddress addr = InetAddress.getByName("cloud.printer.example");   // from stubs/hosts
            HttpServer http = HttpServer.create(new InetSocketAddress(addr, 80), 0);
            http.createContext("/", c::handle);
            http.setExecutor(Executors.newCachedThreadPool(StandIns::daemon));
            http.start();
            String ks = System.getProperty("javax.net.ssl.trustStore");
            if (ks != null && Files.exists(Paths.get(ks))) {
                HttpsServer https = HttpsServer.create(new InetSocketAddress(addr, 443), 0);
                SSLContext tls = tls(ks, System.getProperty("javax.net.ssl.trustStorePassword", ""));
                tls.createSSLEngine();   // sets up the JDK's TLS classes now, before Robolectric adds its own provider
                https.setHttpsConfigurator(new HttpsConfigurator(tls));
                https.createContext("/", c::handle);
                https.setExecutor(Executors.newCachedThreadPool(StandIns::daemon));
                https.start();
            } else {
                System.err.println("StandIns: no keystore (-Djavax.net.ssl.trustStore), https stand-in not started");
            }
            for (Box b : c.boxes.values()) b.start();
            cloud = c;
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins did not start (run with -Djdk.net.hosts.file=stubs/hosts, as root)", e);
        }
    }

    /** Back to the seed state (users, catalogue, boxes); the servers keep running. */
    public static synchronized Cloud reset() {
        Cloud c = start();
        try {
            java.util.Map<String, Box> old = c.boxes;
            c.load(seed());
            for (Box b : c.boxes.values()) b.adopt(old.get(b.boxid));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return c;
    }

    private static String seed() throws IOException {
        String path = System.getProperty("stubs.seed", "stubs/server/seed.json");
        try (InputStream in = new FileInputStream(path)) {
            return new String(Http.readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static SSLContext tls(String keystore, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(keystore)) { ks.load(in, password.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    }
}

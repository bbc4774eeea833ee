package com.evvonex.printer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Hears the datagram each box on the LAN sends about once a second (UDP port 5000, on every local
 * address). The sender's address is the box's; the payload is not needed. Each one is handed to
 * the app on the main thread. One receiver runs per process.
 */
class BoxAnnounceReceiver extends Thread {
    static final int PORT = 5000;
    private static BoxAnnounceReceiver running;
    private volatile App app;

    static synchronized void listen(App app) {
        if (running == null) {
            running = new BoxAnnounceReceiver();
            running.setDaemon(true);
            running.app = app;
            running.start();
        }
        running.app = app;
    }

    @Override
    public void run() {
        try (DatagramSocket socket = new DatagramSocket(PORT)) {
            byte[] buf = new byte[512];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                final String ip = packet.getAddress().getHostAddress();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        app.onBoxHeard(ip);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * A daemon thread waits on a UDP socket and, for each datagram, posts the sender's IP string to
 * App.onBoxHeard on the main looper. Only the receiving runs on this thread; the app is reached
 * only through the posted task.
 */
package com.evvonex.printer;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Hears the datagram each box on the LAN sends about once a second (UDP port 5000, on every local
 * address). The sender's address is the box's; the payload is not needed. Each one is handed to
 * the app on the main thread. The port is bound with address reuse, so the receiver of the latest
 * app start hears the boxes.
 */
class BoxAnnounceReceiver extends Thread {
    static final int PORT = 5000;
    private final App app;

    BoxAnnounceReceiver(App app) {
        this.app = app;
        // As a daemon, this thread does not keep the process's VM from exiting.
        setDaemon(true);
    }

    @Override
    public void run() {
        // The socket is created unbound so that address reuse can be set before bind, where it
        // takes effect.
        try (DatagramSocket socket = new DatagramSocket(null)) {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(PORT));
            // The one buffer is reused for every packet; a longer datagram is cut to 512 bytes,
            // and only the address is read from it.
            byte[] buf = new byte[512];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);
                // The address string is taken here, on the receiving thread, and is final so that
                // the posted task can capture it.
                final String ip = packet.getAddress().getHostAddress();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        app.onBoxHeard(ip);
                    }
                });
            }
        } catch (IOException e) {
            // Any IOException, a failed bind included, ends the loop and the thread, and nothing
            // here starts it again.
            e.printStackTrace();
        }
    }
}

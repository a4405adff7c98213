/*
 * Part of the console stand-in: the console's answer to the LAN discovery. The program's discovery sends its requests
 * to port 10001 (to the loopback address only, with -Dunifi.discovery.loopback=true, as runs and tests set it); this
 * socket on 127.0.0.1:10001 answers each with a version-1 reply naming the console, in the field form that the
 * program's UbiquitiPacketParser reads: hardware address, firmware, name, model and a set-up (not factory default)
 * state. The program then reaches a console found this way at the reply's address on HTTPS's port 443, so the
 * console stand-in that answers is started there.
 */
package com.privovio.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInDiscovery {
    public static final int PORT = 10001;
    private final DatagramSocket socket;

    private StandInDiscovery(byte[] reply) throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        Thread answering = new Thread(() -> {
            byte[] buffer = new byte[1500];
            while (!socket.isClosed()) {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(request);
                    // a request is a bare header: version 1 (command 0) or version 2
                    if (request.getLength() >= 4 && (buffer[0] == 1 || buffer[0] == 2)) {
                        socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                    }
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-discovery");
        answering.setDaemon(true);
        answering.start();
    }

    /** Answers the discovery as the console whose hardware address is mac ("02:00:00:00:00:01"), model and name. */
    public static StandInDiscovery answer(String mac, String model, String name, String firmware) throws IOException {
        String[] octets = mac.split(":");
        byte[] hwAddress = new byte[octets.length];
        for (int i = 0; i < octets.length; i++) hwAddress[i] = (byte) Integer.parseInt(octets[i], 16);
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        field(fields, 0x01, hwAddress);
        field(fields, 0x03, (model + ".arm64.v" + firmware + ".0").getBytes(StandardCharsets.UTF_8));
        field(fields, 0x0b, name.getBytes(StandardCharsets.UTF_8));
        field(fields, 0x0c, model.getBytes(StandardCharsets.UTF_8));
        field(fields, 0x18, new byte[] {0});
        byte[] body = fields.toByteArray();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        reply.write(1);
        reply.write(0);
        reply.write(body.length >> 8);
        reply.write(body.length & 0xff);
        reply.write(body, 0, body.length);
        return new StandInDiscovery(reply.toByteArray());
    }

    private static void field(ByteArrayOutputStream out, int type, byte[] payload) {
        out.write(type);
        out.write(payload.length >> 8);
        out.write(payload.length & 0xff);
        out.write(payload, 0, payload.length);
    }

    public void stop() {
        socket.close();
    }
}

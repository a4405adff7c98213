/*
 * Stand-in support: the console stand-in's websockets, for the console that can't be had here. The JDK's
 * HttpServer writes nothing after a 101 answer, so the console's websocket paths redirect (307), once the
 * request is signed in, to this TLS port on 127.0.0.1 with a one-time ticket. Here the upgrade is answered
 * and each socket is kept under its path, so that the console pushes messages to the program (RFC 6455 text
 * frames, unmasked as a server sends them). Of the program's frames, close and ping are answered.
 */
package com.privovio.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class StandInWebSockets {
    private final ServerSocket server;
    private final Map<String, String> tickets = new ConcurrentHashMap<>();   // ticket -> path
    private final Map<Socket, String> open = new ConcurrentHashMap<>();      // socket -> path
    private volatile java.util.function.BiConsumer<URI, Socket> opened = (uri, socket) -> { };

    StandInWebSockets() throws IOException {
        server = StandInSupport.sslContext().getServerSocketFactory()
                .createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "standin-ws-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Where a signed-in websocket request for path goes: this port, with its query and a fresh ticket. */
    String redirect(String path, String rawQuery) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, path);
        return "https://127.0.0.1:" + server.getLocalPort() + path + "?"
                + (rawQuery == null || rawQuery.isEmpty() ? "" : rawQuery + "&") + "ticket=" + ticket;
    }

    /** Sends text to each socket open on path; gives how many it went to. */
    int send(String path, String text) {
        int sent = 0;
        for (Map.Entry<Socket, String> e : open.entrySet()) {
            if (!e.getValue().equals(path)) continue;
            try {
                frame(e.getKey(), 1, text.getBytes(StandardCharsets.UTF_8));
                sent++;
            } catch (IOException ignored) {
                close(e.getKey());
            }
        }
        return sent;
    }

    /** Told of each socket as it opens, with the request's address (the camera application streams to it). */
    void onOpen(java.util.function.BiConsumer<URI, Socket> listener) {
        opened = listener;
    }

    int open(String path) {
        return (int) open.values().stream().filter(path::equals).count();
    }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        open.keySet().forEach(this::close);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "standin-ws");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            URI uri = URI.create(line(in).split(" ")[1]);
            String key = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                int colon = header.indexOf(':');
                if (colon > 0 && header.substring(0, colon).trim().equalsIgnoreCase("Sec-WebSocket-Key")) {
                    key = header.substring(colon + 1).trim();
                }
            }
            String ticket = StandInSupport.queryOf(uri.getRawQuery()).get("ticket");
            String path = ticket == null ? null : tickets.remove(ticket);
            OutputStream out = s.getOutputStream();
            if (path == null || !path.equals(uri.getPath()) || key == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            synchronized (s) {
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            open.put(s, path);
            opened.accept(uri, s);
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) break;
                long len = b1 & 0x7f;
                if (len == 126) len = ((long) in.read() << 8) | in.read();
                else if (len == 127) len = java.nio.ByteBuffer.wrap(in.readNBytes(8)).getLong();
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
                byte[] payload = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = b0 & 0x0f;
                if (opcode == 8) {
                    frame(s, 8, payload);
                    break;
                }
                if (opcode == 9) frame(s, 10, payload);
            }
        } catch (Exception ignored) {
            // a socket that breaks is closed below
        } finally {
            close(s);
        }
    }

    private void close(Socket s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.US_ASCII);
    }

    static void frame(Socket s, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x80 | opcode);
        if (payload.length < 126) {
            f.write(payload.length);
        } else if (payload.length < 65536) {
            f.write(126);
            f.write(payload.length >> 8);
            f.write(payload.length & 0xff);
        } else {
            f.write(127);
            f.writeBytes(java.nio.ByteBuffer.allocate(8).putLong(payload.length).array());
        }
        f.writeBytes(payload);
        synchronized (s) {
            s.getOutputStream().write(f.toByteArray());
            s.getOutputStream().flush();
        }
    }
}

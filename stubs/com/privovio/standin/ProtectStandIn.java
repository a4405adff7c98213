/*
 * Stand-in for the console's camera application (the one the code calls Protect), a host that can't be had here.
 * It starts with the console stand-in and is reached through the console's paths; its cameras are the console's own
 * (collection "camera"). It answers what the app's live view asks of it:
 *   the Access app's user/self    the console's admins hold the camera read scope (read:protect.camera), or, once
 *                                 adminViews names cameras, those cameras' scopes alone (view:camera:read:<id>)
 *   GET .../api/ws/livestream?camera=<id>   the camera's stream address (directUrl), refused (403) for a camera the
 *                                 user's scopes don't cover
 *   the stream's websocket        a live camera's stream, as long as the socket stays open: every tenth of a second
 *                                 one binary message of two packets in the UBV form com.alvavia.media.formats.ubv reads
 *                                 (its Packet and Track): a clock packet (track 0xDA7E: the wall clock's seconds and
 *                                 nanoseconds at the packet's stream time) and a key frame (track 0x03E9: H.264 in
 *                                 Annex B, an SPS of a 640x480 picture, a PPS and the header of an IDR slice). The
 *                                 frames are made here; nothing is recorded media.
 */
package com.privovio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtectStandIn {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final String STREAM_PATH = "/proxy/protect/ws/livestream";
    private final ConsoleStandIn console;
    private final Map<String, String> granted = new ConcurrentHashMap<>();   // stream id -> camera
    private final List<String> streamed = new ArrayList<>();
    private Set<String> adminCameras;   // null: all (read:protect.camera)

    ProtectStandIn(ConsoleStandIn console, StandInWebSockets webSockets) {
        this.console = console;
        webSockets.onOpen(this::opened);
    }

    /** The console's admins may view these cameras alone (each one's own scope), as a limited camera role. */
    public synchronized void adminViews(String... cameraIds) {
        adminCameras = new HashSet<>(Arrays.asList(cameraIds));
    }

    /** The cameras whose live stream has been opened, in order. */
    public synchronized List<String> streamedCameras() {
        return new ArrayList<>(streamed);
    }

    /** The user (as the Access app's user/self gives it) with the camera scopes its account holds. */
    synchronized JsonObject withScopes(JsonObject user, JsonObject account) {
        if (!user.has("scopes")) user.add("scopes", new JsonArray());
        for (String scope : scopes(account)) user.getAsJsonArray("scopes").add(scope);
        return user;
    }

    /** Answers the live stream request (true), or leaves the path to the console (false). */
    synchronized boolean answers(HttpExchange ex, String path, Map<String, String> query, JsonObject account)
            throws IOException {
        if (!path.equals("/api/ws/livestream")) return false;
        String camera = query.get("camera");
        boolean known = console.records("camera").stream().anyMatch(c -> camera != null && camera.equals(StandInSupport.str(c, "uniqueId")));
        List<String> scopes = scopes(account);
        if (!known || !(scopes.contains("read:protect.camera") || scopes.contains("view:camera:read:" + camera))) {
            StandInSupport.send(ex, known ? 403 : 404, StandInSignIn.error(known ? "NO_PERMISSION" : "NOT_FOUND", "camera " + camera));
            return true;
        }
        String id = UUID.randomUUID().toString();
        granted.put(id, camera);
        JsonObject urls = new JsonObject();
        urls.addProperty("directUrl", "wss://" + ex.getRequestHeaders().getFirst("Host") + STREAM_PATH + "?stream=" + id);
        StandInSupport.send(ex, 200, urls);
        return true;
    }

    private List<String> scopes(JsonObject account) {
        List<String> scopes = new ArrayList<>();
        if (!"admin".equals(StandInSupport.str(account, "role"))) return scopes;
        if (adminCameras == null) scopes.add("read:protect.camera");
        else adminCameras.forEach(c -> scopes.add("view:camera:read:" + c));
        return scopes;
    }

    private void opened(URI uri, Socket socket) {
        String stream = StandInSupport.queryOf(uri.getRawQuery()).get("stream");
        String camera = uri.getPath().equals(STREAM_PATH) && stream != null ? granted.remove(stream) : null;
        if (camera == null) return;
        synchronized (this) {
            streamed.add(camera);
        }
        Thread sender = new Thread(() -> stream(socket), "protect-stream-" + camera);
        sender.setDaemon(true);
        sender.start();
    }

    /** Sends the camera's frames until the socket closes: 10 a second, on a 90 kHz stream clock. */
    private static void stream(Socket socket) {
        byte[] picture = keyFrame();
        try {
            for (int n = 0; !socket.isClosed(); n++) {
                long now = System.currentTimeMillis();
                ByteBuffer clock = ByteBuffer.allocate(8).putInt((int) (now / 1000)).putInt((int) (now % 1000) * 1_000_000);
                ByteArrayOutputStream message = new ByteArrayOutputStream();
                message.writeBytes(packet(0xDA7E, 0xC8, n, n * 9000L, clock.array()));
                message.writeBytes(packet(0x03E9, 0xE8, n, n * 9000L, picture));
                StandInWebSockets.frame(socket, 2, message.toByteArray());
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException ignored) {
            // the program closed the stream
        }
    }

    /**
     * One packet holding a whole payload, as Packet.init and Track.process read it: check bytes, the track id and
     * its XOR check, flags (0x80 new payload, 0x40 its last packet, 0x20 context begin: a key frame, 0x08 with a
     * 32-bit dts), clock rate index 12 (90 kHz), the track's counter; then the dts, the payload's size, the payload
     * padded to 4 bytes.
     */
    private static byte[] packet(int trackId, int flags, int counter, long dts, byte[] payload) {
        byte id1 = (byte) (trackId >> 8);
        byte id2 = (byte) trackId;
        ByteBuffer b = ByteBuffer.allocate(16 + (payload.length + 3) / 4 * 4);
        b.put(new byte[]{0x5A, id1, id2, (byte) (0x5A ^ id1 ^ id2), (byte) flags, 12});
        b.putShort((short) counter).putInt((int) dts).putInt(payload.length).put(payload);
        return b.array();
    }

    /** A key frame in Annex B: SPS (baseline, WIDTH x HEIGHT, with VUI), PPS, and an IDR slice's header. */
    private static byte[] keyFrame() {
        Bits sps = new Bits().u(8, 66).u(8, 0).u(8, 30)   // profile baseline, constraints, level 3.0
                .ue(0).ue(0).ue(2).ue(1).u(1, 0)              // sps id, log2 max frame num - 4, poc type 2, 1 ref frame, no gaps
                .ue(WIDTH / 16 - 1).ue(HEIGHT / 16 - 1)      // size in macroblocks
                .u(1, 1).u(1, 1).u(1, 0).u(1, 1)              // frames only, direct 8x8, no cropping, VUI present
                .u(9, 0);                                     // VUI: none of its nine optional parts
        Bits pps = new Bits().ue(0).ue(0).u(1, 0).u(1, 0)   // pps id, sps id, CAVLC, no field order
                .ue(0).ue(0).ue(0).u(1, 0).u(2, 0)            // one slice group, one ref each way, no weighting
                .se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0);   // qp, qs, chroma offset; deblocking control
        Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0)     // first mb, I slice, pps id, frame num
                .ue(0).u(1, 0).u(1, 0).se(0).ue(1);           // idr id, ref marking, qp delta, no deblocking
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        nal(frame, 0x67, sps);
        nal(frame, 0x68, pps);
        nal(frame, 0x65, idr);
        return frame.toByteArray();
    }

    /** A NAL unit after its 4-byte start code: its header (reference, type) and its RBSP. */
    private static void nal(ByteArrayOutputStream frame, int header, Bits rbsp) {
        frame.writeBytes(new byte[]{0, 0, 0, 1, (byte) header});
        frame.writeBytes(rbsp.rbsp());
    }

    /** An RBSP written bit by bit: fixed-width fields and Exp-Golomb codes, ended by the stop bit. */
    private static final class Bits {
        private final StringBuilder bits = new StringBuilder();

        Bits u(int width, int value) {
            for (int i = width - 1; i >= 0; i--) bits.append((value >> i) & 1);
            return this;
        }

        Bits ue(int value) {
            int width = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(width - 1, 0).u(width, value + 1);
        }

        Bits se(int value) {
            return ue(value <= 0 ? -2 * value : 2 * value - 1);
        }

        byte[] rbsp() {
            StringBuilder b = new StringBuilder(bits).append('1');
            while (b.length() % 8 != 0) b.append('0');
            byte[] out = new byte[b.length() / 8];
            for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(b.substring(8 * i, 8 * i + 8), 2);
            return out;
        }
    }
}

/*
 * Stand-in for the site console (the server that commands the door hubs, readers and intercoms), which
 * can't be had here. An HTTPS server on 127.0.0.1 (port from -Dstandin.console.port or STANDIN_CONSOLE_PORT,
 * default 8443; certificate made at start) that answers what the program sends through its console client:
 *
 *   POST /api/auth/login        {username, password, token, deviceToken, ...}: 200 + the console user,
 *                               cookie TOKEN, header X-CSRF-Token; 401 on a wrong password; 499 with
 *                               {codeS: MFA_AUTH_REQUIRED, data: {mfaCookie, authenticators}} and cookie
 *                               UBIC_2FA when the account asks for a second step (then send token = code,
 *                               or a deviceToken from an earlier two-step sign-in).
 *   POST /api/auth/mfa/challenge {id, mfaCookie, method}  "sends" the sms or e-mail code
 *   POST /api/auth/mfa/push      {mfaCookie}              sends a push (approved at once if pushApproves)
 *   POST /api/auth/mfa/poll      {mfaCookie}              200 {full_name, sso_picture, deviceToken} + TOKEN
 *                                                          once approved, else 401 MFA_PUSH_PENDING
 *   POST /api/auth/logout, GET /api/system (system info), GET /api/info, GET /api/users/self (with role)
 *   .../ws/...                   websocket upgrade: 307 to StandInWebSockets' port, where the console pushes its
 *                               notifications (ring: a doorbell call, event access.remote_view; hangUp: the
 *                               visitor gone, the call again with clear_request_id in place of request_id)
 *   POST /api/v2/device/{reader}/reply_remote {request_id, response: answer|denied, user_id}: the call's reply
 *   POST /api/v2/device/{reader}/remote_call {request_id, channel, vendor}: the call's media room and token
 *   POST /api/v2/visitors/kiosk_mode/{device}/reply_remote {visitor_id, response: accept}: a kiosk check-in approved
 *   POST /api/v2/credential/invite {user_id, email, message, ...}: an invitation sent (kept as "credential_invite")
 *   POST /api/v2/touch_pass/send_invitation {user_id, touch_pass_id, email}: a pass's invitation sent (kept as "touch_pass_invitation")
 *   GET /api/v2/credential?credential=&credential_type=license: the visitor or user holding that plate, or code -18; a PUT
 *                               of a visitor's license_plates (numbers) keeps them as its licence credentials; POST
 *                               /api/v2/credential {credential, credential_type, user_id, user_type: user} binds one to a
 *                               user (collection "credential"), GET /api/v2/credential/user/{id} lists the user's credentials
 *   POST /api/v2/visitor, PUT /api/v2/visitor/{id} {nfc_cards: [{nfc_token}], delete_nfc_cards: [tokens]}: cards assigned to
 *                               or taken from the visitor; GET /api/v2/user/{id}/nfcs lists the cards the user holds
 *   PUT .../user/{id} {group_ids}: the user then belongs to those groups alone (its groups and the groups' users)
 *   /proxy/access|/proxy/users [/ulp-go] /api/v2/...  the Access app's API, in JsonResult form
 *                               {code: 1, msg, data[, page, num, total]}, needing the TOKEN cookie or
 *                               "Authorization: Bearer <token or the console's ncaToken>".
 *
 * The Access API keeps its data in memory: a REST store per collection (the path's first segment after
 * /api/v2, made singular: /visitor and /visitors are one collection): GET list (page_num/page_size) or by
 * id, POST create and PUT merge (both answer the record; a PUT to an id the store lacks sets it), DELETE; a path below a record (/device/{id}/settings)
 * reads and merges that record's field. Actions, deletes and changes below a record answer with data null,
 * which every JsonResult<T> the callers name can read. Paths named in the data file's "objects" are single
 * objects (GET, PUT/POST merge). A body sent as multipart/form-data (the feedback) is read as its form fields.
 * A device's restart and locate mark it rebooting (is_rebooting) and blinking (is_locating), and so does a power cycle
 * of the hub's PoE port it is wired to (restart_poe); a firmware install
 * (/upgrade/device/{id}/version/{v}/install) leaves its update waiting (is_waiting).
 * Door unlock, lock rule and emergency mode change the door's state and add a system-log entry, which the log
 * search answers newest first within the asked time range, topic and event types, with the log files' versions; the
 * system log's template, localization and options files ("files" in the data file) are answered as they are. The
 * topology, doors and dashboard lists are built from the "location" and "device" collections. A door's lock change
 * (with its rule or emergency) is pushed on the notification websocket as its devices' update and its own (the
 * dashboard's form of the door), and each new system-log entry as it is logged; an unlock at a door whose reader has
 * a camera keeps a snapshot (collection "capture"), its record answered at GET /api/v2/captures/{id}/snapshot. The
 * user's settings (/api/v2/users/settings, PUT a list) and notification settings are kept per user.
 * A calling device's receivers ("caller" collection, its receiver_groups of receiver ids, which GET /callers/{id}
 * answers beside its receivers by kind from every group; a PUT of its receivers makes them its one group, and PUT
 * /callers/rooms/{id} takes the same body: its receiver_groups as sent, with each group's timeout):
 * /api/v2/callers/{id}/groups and /topology are read from them,
 * each receiver from its record in the store, PUT /callers/{id}/schedules gives a receiver a schedule (a custom one is kept in "schedule"), DELETE
 * /callers/{id}/receivers/{receiver}/schedules takes it away and DELETE /callers/receivers/{receiver}?caller_id= removes
 * the receiver. POST /callers/{id}/rooms/receivers adds a directory room (its name, dial code and receivers) to its
 * "rooms", which /topology gives as directory nodes. The phone numbers calls may go to (collection "phone_number") are
 * listed at GET /callers/phone_number, added or edited by PUT and removed by POST /callers/phone_number/remove; the
 * area codes they take are listed at /callers/area_code (collection "area_code").
 * Third-party SIP accounts (collection "third_party_sip") are listed with their extensions at GET
 * /third_party_sips/extensions and, those of one calling device, at GET /callers/{id}/third_party_sips; PUT
 * /third_party_sips/{sip_id}/extensions adds or edits an extension and POST /third_party_sips/extensions/delete removes some.
 * An intercom's or viewer's display pictures (POST /api/v2/intercoms/{id}/resources, DELETE .../resources/{type}) are
 * kept as its configs (intercom_logo, intercom_bg, viewer_logo, viewer_bg), each picture's bytes served at the path its
 * config gives. A user's photo (POST /api/v2/user/{id}/avatar, the picture as the body; DELETE clears it) is kept and
 * served at the user's avatar and avatar_relative_path, and the changed user is pushed on the notification websocket.
 * The viewers paired with an intercom (POST /api/v2/intercoms/{id}/viewers) are kept as its viewers (collection "intercom").
 * Protect cameras (collection "camera", adoptCamera) are listed at /api/v2/protect_devices; POST /pair_protect_resources/{door}
 * pairs them with a door or (empty target) with none.
 * PUT /api/v2/protect_device/{uniqueId}/settings keeps a camera's name, configs and zones.
 * POST /api/v2/locations/get_door_by_name answers the floor's door of that name, with its devices, or code -18.
 * A lock rule set at a hub is kept as its lock_type config; its lock relay reads on while its door is unlocked.
 * A device read by id (GET /api/v2/device/{id}) carries the door it serves as its location.
 * First data: the "console" part of standin/standin-data.json.
 */
package com.privovio.standin;

import static com.privovio.standin.StandInSupport.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ConsoleStandIn {
    private static final String[] PREFIXES = {"/proxy/access", "/proxy/users", "/ulp-go"};
    /** A body's bytes as a string, one char a byte. */
    private static final java.nio.charset.Charset BYTES = java.nio.charset.StandardCharsets.ISO_8859_1;
    private final HttpsServer server;
    private final JsonObject data;
    private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> objects = new LinkedHashMap<>();
    /** The uploaded pictures' bytes, by the path they are served at. */
    private final Map<String, byte[]> pictures = new LinkedHashMap<>();
    private final StandInSignIn signIn = new StandInSignIn("TOKEN", this::selfUser);
    private final StandInWebSockets webSockets = new StandInWebSockets();
    private final ProtectStandIn protect = new ProtectStandIn(this, webSockets);

    private ConsoleStandIn(int port) throws IOException {
        data = StandInSupport.loadData().getAsJsonObject("console");
        data.getAsJsonObject("collections").entrySet().forEach(e -> {
            Map<String, JsonObject> store = collection(e.getKey());
            e.getValue().getAsJsonArray().forEach(r -> store.put(idOf(r.getAsJsonObject()), r.getAsJsonObject()));
        });
        data.getAsJsonObject("objects").entrySet().forEach(e -> objects.put(e.getKey(), e.getValue().getAsJsonObject()));
        server = StandInSupport.httpsServer(port);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                StandInSupport.send(ex, 500, StandInSignIn.error("SERVER_ERROR", e.toString()));
            }
        });
        server.start();
    }

    /** Starts a console stand-in on 127.0.0.1:port (0 picks a free port). */
    public static ConsoleStandIn start(int port) throws IOException {
        return new ConsoleStandIn(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the program types in, host:port. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    /** The SHA-256 fingerprint (hex) of the certificate made at start, as -Dunifi.trusted.certs takes it. */
    public static String certificateFingerprint() throws IOException {
        return StandInSupport.fingerprint();
    }

    /** A copy of the door's state as the console holds it now (lock, emergency, remain_unlock), or null for no such door. */
    public synchronized JsonObject doorState(String doorId) {
        JsonObject door = door(doorId);
        return door == null ? null : state(door).deepCopy();
    }

    /** Copies of the records the console holds now in a collection of its store (named singular, as "access_policy"). */
    public synchronized List<JsonObject> records(String collection) {
        List<JsonObject> copies = new ArrayList<>();
        collection(collection).values().forEach(r -> copies.add(r.deepCopy()));
        return copies;
    }

    /** A copy of the device as the console holds it now, or null for no such device. */
    public synchronized JsonObject device(String id) {
        JsonObject device = collection("device").get(id);
        return device == null ? null : device.deepCopy();
    }

    /** A device comes onto the console's network (unadopted, it waits to be adopted). */
    public synchronized void discover(JsonObject device) {
        collection("device").put(idOf(device), device.deepCopy());
    }

    /** A Protect camera adopted on the console (a ProtectDeviceInfo, by its mac), at no door yet. */
    public synchronized void adoptCamera(JsonObject camera) {
        collection("camera").put(str(camera, "mac"), camera.deepCopy());
    }

    /** The console's Access app as its admin left it, set up or not: the console's system info tells which. */
    public synchronized void accessConfigured(boolean configured) {
        for (JsonElement app : data.getAsJsonObject("system").getAsJsonObject("apps").getAsJsonArray("controllers")) {
            if ("access".equals(str(app.getAsJsonObject(), "type"))) app.getAsJsonObject().addProperty("isConfigured", configured);
        }
    }

    public void stop() {
        server.stop(0);
        webSockets.stop();
    }

    /**
     * A visitor rings at the reader: the console opens a call (status "ringing") for the users who may open
     * the door, and pushes it on the notification websocket. Gives the call as pushed.
     */
    public synchronized JsonObject ring(String readerId) {
        JsonObject reader = collection("device").get(readerId);
        JsonObject door = door(str(reader, "location_id"));
        JsonObject hub = collection("device").get(String.valueOf(str(reader, "connected_uah_id")));
        JsonObject call = new JsonObject();
        String id = UUID.randomUUID().toString();
        call.addProperty("request_id", id);
        call.addProperty("device_id", readerId);
        call.addProperty("device_type", str(reader, "device_type"));
        call.addProperty("device_name", str(reader, "name"));
        call.addProperty("door_id", idOf(door));
        call.addProperty("door_name", str(door, "name"));
        call.addProperty("floor_name", str(collection("location").get(String.valueOf(str(door, "up_id"))), "name"));
        call.addProperty("host_device_mac", str(data.getAsJsonObject("info"), "mac"));
        call.addProperty("uah_id", hub == null ? null : idOf(hub));
        call.addProperty("uah_type", str(hub, "device_type"));
        call.addProperty("room_id", "WR-" + id);
        call.addProperty("create_time", System.currentTimeMillis() / 1000);
        call.addProperty("timeout", 60);
        JsonArray guards = new JsonArray();
        collection("user").values().forEach(u -> {
            if (u.has("scopes") && u.getAsJsonArray("scopes").contains(new com.google.gson.JsonPrimitive("open:door"))) guards.add(idOf(u));
        });
        call.add("door_guard_ids", guards);
        JsonObject record = call.deepCopy();
        record.addProperty("status", "ringing");
        collection("remote_call").put(id, record);
        pushCall(call, id);
        return call.deepCopy();
    }

    /**
     * The visitor leaves before anyone answers the call (as ring gave it): the console ends it (status "canceled") and
     * pushes it again on the notification websocket, its id as clear_request_id in place of request_id.
     */
    public synchronized void hangUp(JsonObject call) {
        String id = str(call, "request_id");
        collection("remote_call").get(id).addProperty("status", "canceled");
        JsonObject cleared = call.deepCopy();
        cleared.remove("request_id");
        cleared.addProperty("clear_request_id", id);
        pushCall(cleared, id);
    }

    private void pushCall(JsonObject call, String id) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", "access.remote_view");
        msg.add("data", call);
        msg.addProperty("event_object_id", id);
        msg.addProperty("receiver_id", "");
        msg.addProperty("save_to_history", false);
        JsonObject meta = new JsonObject();
        meta.addProperty("object_type", "remote_call");
        meta.addProperty("id", id);
        msg.add("meta", meta);
        webSockets.send("/api/v2/ws/notification", msg.toString());
    }

    /** Whether the console's access application is set up (its info's "configured"), as a console not yet set up. */
    public synchronized void accessSetUp(boolean configured) {
        objects.get("/api/v2/access/info").addProperty("configured", configured);
    }

    /** The version of the console's access application (its info and its UniFi OS app list), as another console runs it. */
    public synchronized void accessVersion(String version) {
        objects.get("/api/v2/access/info").addProperty("version", version);
        data.getAsJsonObject("system").getAsJsonObject("apps").getAsJsonArray("controllers").forEach(c -> {
            if ("access".equals(str(c.getAsJsonObject(), "type"))) c.getAsJsonObject().addProperty("version", version);
        });
    }

    /** The console's Access app offers door attendants (its info's ulp_capabilities hold door_guard), as one that has them. */
    public synchronized void supportDoorGuard() {
        JsonObject info = objects.get("/api/v2/access/info");
        if (!info.has("ulp_capabilities")) info.add("ulp_capabilities", new JsonArray());
        info.getAsJsonArray("ulp_capabilities").add("door_guard");
    }

    /** The reader and the hub it is wired to offer two-step authentication (their capabilities hold two_factor_auth). */
    public synchronized void twoStepAuthReader(String readerId) {
        JsonObject reader = collection("device").get(readerId);
        for (JsonObject d : new JsonObject[]{reader, collection("device").get(str(reader, "connected_uah_id"))}) {
            d.getAsJsonArray("capabilities").add("two_factor_auth");
        }
    }

    /**
     * The console's Access runs under UniFi Identity with Identity's access service on, as such a console does: its
     * ulp-go (1.8.42) offers mobile tap, and it reports its services' status (service_status_mgnt).
     */
    public synchronized void identityAccessService() {
        JsonObject info = objects.get("/api/v2/access/info");
        info.addProperty("ulp_version", "1.8.42");
        if (!info.has("ulp_capabilities")) info.add("ulp_capabilities", new JsonArray());
        info.getAsJsonArray("ulp_capabilities").add("service_status_mgnt");
        objects.get("/api/v2/identity/service/status").add("access", StandInSupport.wrap("enabled", new com.google.gson.JsonPrimitive(true)));
    }

    /**
     * The console runs UniFi Identity (ulp-go 1.8.42) with Identity not turned on yet, and its owner, who may turn it on
     * and send its invitations, has not been shown Identity's introduction.
     */
    public synchronized void identityNotOnYet() {
        JsonObject info = objects.get("/api/v2/info");
        info.add("build", StandInSupport.wrap("version", new com.google.gson.JsonPrimitive("1.8.42")));
        info.addProperty("identity_standard_enabled", false);
        JsonObject owner = collection("user").get(str(data.getAsJsonArray("accounts").get(0).getAsJsonObject(), "user_id"));
        owner.addProperty("need_popup_ids_introduce", true);
        owner.getAsJsonArray("scopes").add("edit:identity:status");
        owner.getAsJsonArray("scopes").add("send:identity:email");
    }

    /**
     * The console's Access app and the calling device offer calls to phone numbers (support_twilio_sip in both), and the
     * device to its third-party SIP accounts' extensions (support_third_party_sip).
     */
    public synchronized void supportTwilioSip(String callerId) {
        objects.get("/api/v2/access/info").addProperty("support_twilio_sip", true);
        collection("device").get(callerId).getAsJsonArray("capabilities").add("support_twilio_sip");
        collection("device").get(callerId).getAsJsonArray("capabilities").add("support_third_party_sip");
    }

    /** Whether the console lets the PIN length change (its settings' support_change_pin_length), as a console that offers it. */
    public synchronized void supportChangePinLength(boolean supported) {
        objects.get("/api/v2/settings").addProperty("support_change_pin_length", supported);
    }

    /** Someone unlocks the door at the console itself (its own web page), as its owner: logged and pushed as any unlock. */
    public synchronized void unlockAtConsole(String doorId) {
        unlock(door(doorId), data.getAsJsonArray("accounts").get(0).getAsJsonObject(), null);
    }

    /** The console's camera application (Protect), its cameras those of this console. */
    public ProtectStandIn protect() {
        return protect;
    }

    /** How many of the program's websockets are open on path. */
    public int openSockets(String path) {
        return webSockets.open(path);
    }

    /** A copy of the call as the console holds it now (status ringing, answered, declined or canceled), or null. */
    public synchronized JsonObject call(String requestId) {
        JsonObject call = collection("remote_call").get(requestId);
        return call == null ? null : call.deepCopy();
    }

    public static void main(String[] args) throws IOException {
        ConsoleStandIn console = start(StandInSupport.port("standin.console.port", "STANDIN_CONSOLE_PORT", 8443));
        System.out.println("console stand-in on https://" + console.address());
        System.out.println("certificate SHA-256 (for -Dunifi.trusted.certs): " + StandInSupport.fingerprint());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.contains("/ws/") && "websocket".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Upgrade"))) {
            if (user(ex) == null) {
                StandInSupport.send(ex, 401, StandInSignIn.error("UNAUTHORIZED", "unauthorized"));
                return;
            }
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix + "/")) path = path.substring(prefix.length());
            }
            ex.getResponseHeaders().set("Location", webSockets.redirect(path, ex.getRequestURI().getRawQuery()));
            ex.sendResponseHeaders(307, -1);
            ex.close();
            return;
        }
        // a picture sent as the body (a user's photo) is its field "file", one char a byte
        JsonObject body = multipart(ex) ? form(ex) : String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("image/")
                ? StandInSupport.wrap("file", new com.google.gson.JsonPrimitive(new String(ex.getRequestBody().readAllBytes(), BYTES)))
                : StandInSupport.body(ex);
        switch (path) {
            case "/api/auth/login": signIn.login(ex, account(str(body, "username")), body); return;
            case "/api/auth/mfa/challenge": signIn.mfaSend(ex, body, false); return;
            case "/api/auth/mfa/push": signIn.mfaSend(ex, body, true); return;
            case "/api/auth/mfa/poll": mfaPoll(ex, body); return;
            case "/api/system": StandInSupport.send(ex, 200, data.get("system")); return;
            case "/api/info": StandInSupport.send(ex, 200, data.get("info")); return;
            default:
        }
        JsonObject account = user(ex);
        if (account == null) {
            StandInSupport.send(ex, 401, StandInSignIn.error("UNAUTHORIZED", "unauthorized"));
            return;
        }
        if (path.equals("/api/auth/logout")) {
            signIn.signOut(ex);
            StandInSupport.send(ex, 200, new JsonObject());
        } else if (path.equals("/api/users/self")) {
            StandInSupport.send(ex, 200, selfUser(account));
        } else {
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix + "/")) path = path.substring(prefix.length());
            }
            access(ex, method, path, StandInSupport.query(ex), body, account);
        }
    }

    // ---- a form sent as multipart/form-data (the feedback, a display picture): its fields as a JSON object ----

    private static boolean multipart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("multipart/form-data");
    }

    private static JsonObject form(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(ex.getRequestBody().readAllBytes(), BYTES);
        JsonObject fields = new JsonObject();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            // a file's field keeps its bytes, one char a byte; a text field is read as UTF-8
            String value = part.substring(head + 4).replaceFirst("\r\n$", "");
            fields.addProperty(name.group(1), part.substring(0, head).contains("filename=") ? value
                    : new String(value.getBytes(BYTES), java.nio.charset.StandardCharsets.UTF_8));
        }
        return fields;
    }

    // ---- sign-in ----

    private JsonObject account(String username) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            if (username != null && username.equals(str(a.getAsJsonObject(), "username"))) return a.getAsJsonObject();
        }
        return null;
    }

    private JsonObject user(HttpExchange ex) {
        // a console listed by the cloud account is reached with its ncaToken, as its owner (the first account)
        if (str(data.getAsJsonObject("info"), "ncaToken").equals(signIn.token(ex))) {
            return data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        }
        return signIn.account(ex);
    }

    private JsonObject selfUser(JsonObject account) {
        JsonObject u = collection("user").getOrDefault(str(account, "user_id"), new JsonObject()).deepCopy();
        u.addProperty("role", str(account, "role"));
        return u;
    }

    private void mfaPoll(HttpExchange ex, JsonObject body) throws IOException {
        JsonObject u = signIn.mfaPoll(ex, body);
        if (u == null) return;
        JsonObject poll = new JsonObject();
        poll.add("full_name", u.get("full_name"));
        poll.add("sso_picture", u.get("avatar"));
        poll.add("deviceToken", u.get("deviceToken"));
        StandInSupport.send(ex, 200, poll);
    }

    // ---- the Access API ----

    private void access(HttpExchange ex, String method, String path, Map<String, String> query, JsonObject body,
                        JsonObject account) throws IOException {
        if (protect.answers(ex, path, query, account)) return;
        String[] s = path.replaceFirst("^/api/v2/", "").split("/");
        JsonObject obj = objects.get(path);
        if (obj != null) {
            boolean settings = path.startsWith("/api/v2/settings");
            if (!method.equals("GET")) {
                // the emergency switch comes with the user's password, which the console checks first
                if (settings && body.has("password")) {
                    JsonObject who = account(body.has("username") ? str(body, "username") : str(account, "username"));
                    if (who == null || !str(who, "password").equals(str(body, "password"))) {
                        StandInSupport.send(ex, 200, StandInSignIn.error("CODE_AUTH_FAILED", "Invalid password"));
                        return;
                    }
                    body.remove("username");
                    body.remove("password");
                }
                merge(obj, body);
                if (settings && (body.has("evacuation") || body.has("lockdown"))) emergency(obj, account);
            }
            if (path.equals("/api/v2/wallet_nfc/settings")) {
                // TouchPass billing: its terms stand agreed once the console's settings hold the pass agreement
                JsonElement agreed = objects.get("/api/v2/settings").get("touch_pass_virtual_agreement");
                obj.addProperty("agreed_terms", agreed != null && agreed.getAsBoolean());
            }
            ok(ex, obj);
        } else if (path.equals("/api/v2/user/self")) {
            ok(ex, protect.withScopes(selfUser(account), account));
        } else if (path.equals("/api/v2/users/permissions")) {
            // the features users may be given here: wallet passes where the console offers TouchPass
            JsonArray features = new JsonArray();
            if (objects.get("/api/v2/access/info").get("support_apple_pass").getAsBoolean()) features.add("wallet_nfc_apple");
            ok(ex, StandInSupport.wrap("support_feature", features));
        } else if (s.length == 3 && s[0].equals("location") && s[2].equals("unlock")) {
            JsonObject door = door(s[1]);
            if (door == null) {
                notFound(ex);
                return;
            }
            unlock(door, account, query.get("entry_method"));
            ok(ex, null); // callers read a JsonResult<String>: no data fits every type
        } else if (s.length == 3 && s[0].equals("device") && (s[2].equals("relay_unlock") || s[2].equals("lock_rule"))) {
            JsonObject device = collection("device").get(s[1]);
            JsonObject door = door(query.getOrDefault("location_id", device == null ? "" : str(device, "location_id")));
            if (door == null) {
                notFound(ex);
                return;
            }
            if (s[2].equals("relay_unlock")) unlock(door, account, "remote");
            else lockRule(door, body, account);
            if (s[2].equals("lock_rule") && device != null) {
                // the hub keeps the door's rule as its lock_type config, and its end (epoch seconds) as lock_end_time
                JsonElement remain = state(door).get("remain_unlock");
                boolean none = remain == null || remain.isJsonNull();
                configure(device, configs("lock_type", none ? "reset" : str(remain.getAsJsonObject(), "type"),
                        "lock_end_time", none ? "0" : str(remain.getAsJsonObject(), "until")));
            }
            ok(ex, null);
        } else if (s.length == 3 && s[0].equals("device") && (s[2].equals("restart") || s[2].equals("locate"))
                && collection("device").containsKey(s[1])) {
            // the device restarts (reporting that it reboots) or blinks its light to be found
            collection("device").get(s[1]).addProperty(s[2].equals("restart") ? "is_rebooting" : "is_locating", true);
            ok(ex, null);
        } else if (s.length == 3 && s[0].equals("device") && s[2].equals("restart_poe") && collection("device").containsKey(s[1])) {
            // a hub's PoE port (port_name exit, enter, camera, camera2 or all) is power-cycled: the device wired to it
            // in the hub's wiring_state (poe-p1-exit, ...) restarts
            JsonElement wirings = collection("device").get(s[1]).get("wiring_state");
            String port = query.getOrDefault("port_name", "");
            for (JsonElement w : wirings != null && wirings.isJsonArray() ? wirings.getAsJsonArray() : new JsonArray()) {
                JsonObject wired = collection("device").get(str(w.getAsJsonObject().getAsJsonObject("device"), "unique_id"));
                if (wired != null && (port.equals("all") || str(w.getAsJsonObject(), "name").endsWith("-" + port))) {
                    wired.addProperty("is_rebooting", true);
                }
            }
            ok(ex, null);
        } else if (s.length == 6 && s[0].equals("upgrade") && s[1].equals("device") && s[5].equals("install")
                && collection("device").containsKey(s[2])) {
            // a firmware install: the device waits for its upgrade
            JsonObject device = collection("device").get(s[2]);
            if (!device.has("update") || !device.get("update").isJsonObject()) device.add("update", new JsonObject());
            JsonObject status = new JsonObject();
            status.addProperty("is_waiting", true);
            device.getAsJsonObject("update").add("device_version_ugprade_status", status);
            ok(ex, null);
        } else if (method.equals("POST") && (path.equals("/api/v2/devices") || path.equals("/api/v2/devices2"))) {
            ok(ex, adopt(body.has("items") ? body.getAsJsonArray("items") : new JsonArray()));
        } else if (s.length == 3 && s[0].equals("device") && (s[2].equals("configs") || s[2].equals("settings"))
                && method.equals("PUT")) {
            JsonObject device = collection("device").get(s[1]);
            if (device == null) {
                notFound(ex);
                return;
            }
            configure(device, body.has("items") ? body.getAsJsonArray("items") : new JsonArray());
            ok(ex, null);
        } else if (method.equals("GET") && s.length == 2 && s[0].equals("device") && collection("device").containsKey(s[1])) {
            // a device with the door it serves as its location (the location collection's record of its location_id)
            JsonObject device = collection("device").get(s[1]).deepCopy();
            JsonObject location = door(String.valueOf(str(device, "location_id")));
            if (location != null) device.add("location", location.deepCopy());
            ok(ex, device);
        } else if (s.length == 3 && s[0].equals("device") && s[2].equals("access_devices")) {
            // the devices that serve the same door or elevator as the device (its location's)
            JsonObject device = collection("device").get(s[1]);
            if (device == null) {
                notFound(ex);
                return;
            }
            // each with the location it serves, as the device's door (name, full name, floor)
            JsonObject location = door(String.valueOf(str(device, "location_id")));
            JsonArray devices = new JsonArray();
            for (JsonElement d : devicesAt(str(device, "location_id"))) {
                JsonObject copy = d.getAsJsonObject().deepCopy();
                if (location != null) copy.add("location", location);
                devices.add(copy);
            }
            ok(ex, devices);
        } else if (s.length == 3 && s[0].equals("locations") && s[1].equals("door") && method.equals("PUT")) {
            // a door renamed (door_name) and placed on the floor of that name (floor_name)
            JsonObject door = door(s[2]);
            if (door == null) {
                notFound(ex);
                return;
            }
            if (body.has("door_name")) door.add("name", body.get("door_name"));
            for (JsonObject floor : byType("floor")) {
                if (floor.get("name").getAsString().equals(str(body, "floor_name"))) door.add("up_id", floor.get("unique_id"));
            }
            ok(ex, door);
        } else if (method.equals("POST") && path.equals("/api/v2/locations/get_door_by_name")) {
            // the door of that name (door_name) on the floor (up_id), with its devices; code -18 when the floor has none
            for (JsonObject door : children("door", String.valueOf(str(body, "up_id")))) {
                if (door.get("name").getAsString().equals(str(body, "door_name"))) {
                    ok(ex, withDevices(door));
                    return;
                }
            }
            StandInSupport.send(ex, 200, failure(-18, "door not found"));
        } else if (method.equals("POST") && path.equals("/api/v2/devices/location")) {
            // devices paired with a door: each param names a device and the location it now serves
            for (JsonElement p : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
                JsonObject device = collection("device").get(str(p.getAsJsonObject(), "device_id"));
                if (device != null) device.add("location_id", p.getAsJsonObject().get("location_id"));
            }
            ok(ex, null);
        } else if (path.equals("/api/v2/devices/stats")) {
            ok(ex, deviceStats());
        } else if (s.length == 3 && s[0].equals("device") && (s[2].equals("reply_remote") || s[2].equals("remote_call"))) {
            // without a request id, remote_call is a remote view of the reader: the reader streams to the channel
            JsonObject call = body.has("request_id") && !body.get("request_id").isJsonNull()
                    ? collection("remote_call").get(str(body, "request_id")) : s[2].equals("remote_call") ? remoteView(s[1], body) : null;
            if (call == null || !s[1].equals(str(call, "device_id"))) {
                notFound(ex);
                return;
            }
            if (s[2].equals("remote_call")) {
                // the reader streams to the room of the channel asked for, with a token to join it
                call.add("channel", body.get("channel"));
                call.addProperty("token", UUID.randomUUID().toString());
                JsonObject room = new JsonObject();
                room.add("token", call.get("token"));
                room.addProperty("type", str(body, "vendor"));
                ok(ex, room);
                return;
            }
            String response = String.valueOf(str(body, "response"));
            call.addProperty("status", response.equals("answer") ? "answered" : response.equals("denied") ? "declined" : response);
            call.add("replied_by", body.get("user_id"));
            ok(ex, null);
        } else if (s.length == 4 && s[0].equals("visitors") && s[1].equals("kiosk_mode") && s[3].equals("reply_remote")) {
            // a kiosk's check-in, accepted from the app: the visitor is now visiting (status 3)
            JsonObject visitor = collection("visitor").get(String.valueOf(str(body, "visitor_id")));
            if (visitor == null) {
                notFound(ex);
                return;
            }
            if ("accept".equals(str(body, "response"))) {
                visitor.addProperty("status", 3);
                visitor.addProperty("check_in_at", System.currentTimeMillis() / 1000);
            }
            ok(ex, null);
        } else if (method.equals("POST") && path.equals("/api/v2/credential/invite")) {
            // an invitation e-mail with a visitor's credential: the console keeps what it sent
            collection("credential_invite").put(UUID.randomUUID().toString(), body.deepCopy());
            ok(ex, null);
        } else if (method.equals("POST") && path.equals("/api/v2/touch_pass/send_invitation")) {
            // a TouchPass invitation e-mail for the pass its user holds: the console keeps what it sent
            JsonObject pass = collection("wallet_nfc").get(String.valueOf(str(body, "touch_pass_id")));
            if (pass == null || !java.util.Objects.equals(str(pass, "user_id"), str(body, "user_id"))) {
                notFound(ex);
                return;
            }
            collection("touch_pass_invitation").put(UUID.randomUUID().toString(), body.deepCopy());
            ok(ex, null);
        } else if (method.equals("GET") && path.equals("/api/v2/credential") && query.containsKey("credential")) {
            // a credential looked up by its value: a licence plate that a visitor holds answers with that visitor as its
            // user; one that nothing holds is code -18 (not registered)
            for (JsonObject v : collection("visitor").values()) {
                for (JsonElement c : v.has("license_plates") ? v.getAsJsonArray("license_plates") : new JsonArray()) {
                    if (!query.get("credential").equals(str(c.getAsJsonObject(), "credential"))) continue;
                    JsonObject found = c.getAsJsonObject().deepCopy();
                    JsonObject user = new JsonObject();
                    user.add("unique_id", v.get("unique_id"));
                    user.addProperty("full_name", (str(v, "first_name") + " " + str(v, "last_name")).trim());
                    found.add("bind_user", user);
                    ok(ex, found);
                    return;
                }
            }
            for (JsonObject c : collection("credential").values()) {
                // one that a user holds answers with that user
                if (!query.get("credential").equals(str(c, "credential"))) continue;
                JsonObject found = c.deepCopy();
                found.add("bind_user", collection("user").get(str(c, "user_id")));
                ok(ex, found);
                return;
            }
            JsonObject none = result(null);
            none.addProperty("code", -18);
            none.addProperty("msg", "credential not found");
            StandInSupport.send(ex, 200, none);
        } else if (s[0].equals("visitor") && (method.equals("POST") && s.length == 1 || method.equals("PUT") && s.length == 2)
                && (body.has("pin_code") && body.get("pin_code").isJsonPrimitive() || body.has("schedule")
                && body.get("schedule").isJsonObject() && !body.getAsJsonObject("schedule").has("create_time")
                || body.get("inform_user_ids") instanceof JsonArray)) {
            // a visitor as the console keeps it: a PIN sent as its digits becomes a PIN code record, as users get (an
            // empty one removes it), a weekly schedule is kept with its ids (its own and its timezones', those
            // given kept) and made the visitor's schedule_id, and the users to inform (inform_user_ids) become the
            // persons visited (inform_user); the request then goes on as any other
            if (s.length == 1 && idOf(body) == null) {
                String id = UUID.randomUUID().toString();
                body.addProperty("id", id);
                body.addProperty("unique_id", id);
            }
            String id = s.length == 1 ? idOf(body) : s[1];
            if (body.has("pin_code") && body.get("pin_code").isJsonPrimitive()) {
                setPinCode(body, id, str(body, "pin_code"));
                if (body.has("pin_code")) body.getAsJsonObject("pin_code").addProperty("user_type", "visitor");
                else body.add("pin_code", com.google.gson.JsonNull.INSTANCE);
            }
            if (body.has("schedule") && body.get("schedule").isJsonObject() && !body.getAsJsonObject("schedule").has("create_time")) {
                JsonObject schedule = body.getAsJsonObject("schedule");
                for (JsonElement part : new JsonElement[]{schedule, schedule.get("user_timezone"), schedule.get("holiday_timezone")}) {
                    if (part == null || !part.isJsonObject()) continue;
                    String given = str(part.getAsJsonObject(), "unique_id");
                    if (given == null || given.isEmpty()) part.getAsJsonObject().addProperty("unique_id", UUID.randomUUID().toString());
                }
                schedule.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
                if (!schedule.has("is_default")) schedule.addProperty("is_default", false);
                body.add("schedule_id", schedule.get("unique_id"));
            }
            if (body.get("inform_user_ids") instanceof JsonArray) {
                JsonArray informed = new JsonArray();
                for (JsonElement userId : body.remove("inform_user_ids").getAsJsonArray()) {
                    JsonObject user = collection("user").get(userId.getAsString());
                    if (user == null) continue;
                    JsonObject info = new JsonObject();
                    info.add("id", user.get("unique_id"));
                    info.add("first_name", user.get("first_name"));
                    info.add("last_name", user.get("last_name"));
                    info.add("name", user.get("full_name"));
                    info.add("avatar", user.get("avatar"));
                    informed.add(info);
                }
                body.add("inform_user", informed);
            }
            access(ex, method, path, query, body, account);
        } else if (method.equals("PUT") && s.length == 2 && s[0].equals("visitor") && body.has("license_plates")) {
            // a visitor's licence plates come as their numbers and are kept as the visitor's licence credentials
            JsonArray plates = new JsonArray();
            for (JsonElement number : body.getAsJsonArray("license_plates")) {
                JsonObject plate = new JsonObject();
                plate.add("credential", number);
                plate.addProperty("credential_type", "license");
                plate.addProperty("user_id", s[1]);
                plate.addProperty("user_type", "visitor");
                plates.add(plate);
            }
            body.add("license_plates", plates);
            rest(ex, method, s, query, body);
        } else if (s[0].equals("visitor") && (method.equals("PUT") && s.length == 2 && collection("visitor").containsKey(s[1])
                || method.equals("POST") && s.length == 1) && (body.has("nfc_cards") || body.has("delete_nfc_cards"))) {
            // a visitor's cards, as it is created or changed: the tokens in nfc_cards are assigned to the visitor, those
            // in delete_nfc_cards taken back
            if (s.length == 1 && idOf(body) == null) {
                String id = UUID.randomUUID().toString();
                body.addProperty("id", id);
                body.addProperty("unique_id", id);
            }
            String id = s.length == 1 ? idOf(body) : s[1];
            JsonObject visitor = collection("visitor").getOrDefault(id, new JsonObject());
            java.util.Set<String> gone = new java.util.HashSet<>();
            if (body.has("delete_nfc_cards")) body.getAsJsonArray("delete_nfc_cards").forEach(t -> gone.add(t.getAsString()));
            JsonArray held = new JsonArray();
            if (visitor.has("nfc_cards")) visitor.getAsJsonArray("nfc_cards").forEach(c -> {
                JsonObject card = collection("nfc").get(str(c.getAsJsonObject(), "nfc_token"));
                if (!gone.contains(str(c.getAsJsonObject(), "nfc_token"))) held.add(c);
                else if (card != null) {
                    card.remove("user_id");
                    card.remove("user_type");
                    card.addProperty("card_status", "pending");
                }
            });
            if (body.has("nfc_cards")) body.getAsJsonArray("nfc_cards").forEach(t -> {
                JsonObject card = collection("nfc").get(str(t.getAsJsonObject(), "nfc_token"));
                if (card == null) return;
                card.addProperty("user_id", id);
                card.addProperty("user_type", "visitor");
                card.addProperty("card_status", "assigned");
                JsonObject c = new JsonObject();
                c.add("nfc_token", card.get("token"));
                c.add("nfc_display_id", card.get("display_id"));
                c.add("alias", card.get("alias"));
                c.add("nfc_card_type", card.get("card_type"));
                c.add("nfc_card_sys_id", card.get("sys_id"));
                c.addProperty("nfc_card_status", "assigned");
                held.add(c);
            });
            body.remove("nfc_cards");
            body.remove("delete_nfc_cards");
            body.add("nfc_cards", held);
            rest(ex, method, s, query, body);
        } else if (method.equals("PUT") && s.length == 2 && s[0].equals("user") && body.has("ids_introduce_popped")
                && collection("user").containsKey(s[1])) {
            // the user has been shown the Identity introduction: ulp-go no longer asks for it
            collection("user").get(s[1]).addProperty("need_popup_ids_introduce", !body.get("ids_introduce_popped").getAsBoolean());
            rest(ex, method, s, query, body);
        } else if (method.equals("PUT") && path.equals("/api/v2/identity/status")) {
            // Identity turned on or off ({enable}), as ulp-go's info tells
            objects.get("/api/v2/info").add("identity_standard_enabled", body.get("enable"));
            ok(ex, null);
        } else if (method.equals("POST") && path.equals("/api/v2/user")) {
            // a new user is active, and the console keeps a PIN sent with it as a PIN code record (the user's
            // pin_code), not as the digits
            String id = UUID.randomUUID().toString();
            body.addProperty("id", id);
            body.addProperty("unique_id", id);
            body.addProperty("status", "ACTIVE");
            String first = str(body, "first_name"), last = str(body, "last_name");
            body.addProperty("full_name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim());
            setPinCode(body, id, str(body, "pin_code"));
            rest(ex, method, s, query, body);
        } else if (method.equals("POST") && path.equals("/api/v2/credential") && "user".equals(str(body, "user_type"))) {
            // a credential (a licence plate) bound to a user is kept in "credential"; the answer is the user's credentials
            JsonObject credential = body.deepCopy();
            String id = UUID.randomUUID().toString();
            credential.addProperty("unique_id", id);
            credential.addProperty("credential_status", "active");
            collection("credential").put(id, credential);
            ok(ex, userCredentials(str(body, "user_id")));
        } else if (method.equals("GET") && s.length == 3 && s[0].equals("credential") && s[1].equals("user")) {
            ok(ex, userCredentials(s[2]));
        } else if (method.equals("GET") && s.length == 3 && s[0].equals("user") && s[2].equals("nfcs")
                && collection("user").containsKey(s[1])) {
            // the user's cards: the card records the user holds, as a list
            JsonArray held = new JsonArray();
            collection("nfc").values().forEach(c -> { if (s[1].equals(str(c, "user_id"))) held.add(c); });
            ok(ex, held);
        } else if (method.equals("GET") && s.length == 3 && s[0].equals("user") && s[2].equals("pin_code")
                && collection("user").containsKey(s[1])) {
            // a user's PIN code record: none (data null) for a user without a PIN
            ok(ex, collection("user").get(s[1]).get("pin_code"));
        } else if (method.equals("PUT") && s.length == 3 && s[0].equals("user") && s[2].equals("pin_code")
                && collection("user").containsKey(s[1])) {
            // a user's PIN set or (empty) removed
            JsonObject user = collection("user").get(s[1]);
            setPinCode(user, s[1], str(body, "pin_code"));
            ok(ex, user);
        } else if (s.length == 3 && s[0].equals("user") && s[2].equals("avatar") && collection("user").containsKey(s[1])) {
            // a user's photo (POST, the picture) kept at a path of its own, which the user's avatar and
            // avatar_relative_path give as /proxy/users/avatar/...; a DELETE clears them; the changed user is pushed
            JsonObject user = collection("user").get(s[1]);
            String avatar = method.equals("DELETE") ? "" : "/proxy/users" + keep("/avatar/" + s[1] + "-" + System.currentTimeMillis() + ".jpg", body);
            user.addProperty("avatar", avatar);
            user.addProperty("avatar_relative_path", avatar);
            push("access.data.user.update", "user", s[1], user);
            ok(ex, null);
        } else if (s.length == 2 && s[0].equals("face") || s.length == 3 && s[0].equals("user") && s[2].startsWith("face")
                && collection("user").containsKey(s[1])) {
            faces(ex, method, s, body);
        } else if (method.equals("PUT") && s.length == 2 && s[0].equals("user") && body.has("group_ids")
                && collection("user").containsKey(s[1])) {
            // a user's groups come as the whole list of their ids: the user then belongs to those groups alone
            JsonArray groups = new JsonArray();
            JsonArray ids = body.getAsJsonArray("group_ids");
            for (JsonObject group : collection("user_group").values()) {
                JsonArray users = new JsonArray();
                for (JsonElement u : group.has("users") ? group.getAsJsonArray("users") : new JsonArray()) {
                    if (!s[1].equals(str(u.getAsJsonObject(), "unique_id"))) users.add(u);
                }
                if (ids.contains(group.get("unique_id"))) {
                    users.add(collection("user").get(s[1]).deepCopy());
                    JsonObject entry = group.deepCopy();
                    entry.remove("users");
                    groups.add(entry);
                }
                group.add("users", users);
                group.addProperty("user_count", users.size());
            }
            body.remove("group_ids");
            body.add("groups", groups);
            rest(ex, method, s, query, body);
        } else if (s.length == 3 && s[0].equals("access_policies") && s[1].startsWith("by_user")) {
            // a user's or group's policies: a PUT of by_user[_group]/{id} {access_policy_ids} makes those policies alone name
            // it among their objects (user, users_in_group); by_user[_group]_id/{id} reads the policies that reach it (a
            // user's also through all_users and its groups)
            boolean isGroup = s[1].startsWith("by_user_group");
            String type = isGroup ? "users_in_group" : "user";
            JsonObject who = collection(isGroup ? "user_group" : "user").get(s[2]);
            List<String> reached = new ArrayList<>(List.of(type + "/" + s[2]));
            if (!isGroup) reached.add("all_users/");
            for (JsonElement g : who != null && who.has("groups") ? who.getAsJsonArray("groups") : new JsonArray()) {
                reached.add("users_in_group/" + str(g.getAsJsonObject(), "unique_id"));
            }
            JsonArray policies = new JsonArray();
            for (JsonObject policy : collection("access_policy").values()) {
                JsonArray objects = policy.has("objects") ? policy.getAsJsonArray("objects") : new JsonArray();
                if (method.equals("PUT")) {
                    for (int i = objects.size() - 1; i >= 0; i--) {
                        if ((type + "/" + s[2]).equals(str(objects.get(i).getAsJsonObject(), "object_type") + "/"
                                + str(objects.get(i).getAsJsonObject(), "object_value"))) objects.remove(i);
                    }
                    if (body.has("access_policy_ids") && body.getAsJsonArray("access_policy_ids").contains(policy.get("unique_id"))) {
                        JsonObject object = new JsonObject();
                        object.addProperty("object_type", type);
                        object.addProperty("object_value", s[2]);
                        object.add("object_name", who == null ? null : who.get(isGroup ? "name" : "full_name"));
                        objects.add(object);
                    }
                    policy.add("objects", objects);
                }
                for (JsonElement o : objects) {
                    if (reached.contains(str(o.getAsJsonObject(), "object_type") + "/" + java.util.Objects.toString(str(o.getAsJsonObject(), "object_value"), ""))) {
                        policies.add(policy);
                        break;
                    }
                }
            }
            ok(ex, method.equals("PUT") ? null : policies);
        } else if (method.equals("PUT") && s.length == 3 && s[0].equals("user_group") && s[2].equals("user_ids")
                && collection("user_group").containsKey(s[1])) {
            // a group's members come as the whole list of their user ids: the group then holds those users
            JsonObject group = collection("user_group").get(s[1]);
            JsonArray users = new JsonArray();
            for (JsonElement id : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
                JsonObject user = collection("user").get(id.getAsString());
                if (user != null) users.add(user.deepCopy());
            }
            group.add("users", users);
            group.addProperty("user_count", users.size());
            ok(ex, null);
        } else if (method.equals("POST") && s.length == 1 && s[0].equals("user_group")) {
            // a new group under the group its up_id names (none: the top group): it holds no users yet, and its up_ids are
            // its parent's and the parent
            JsonObject parent = collection("user_group").get(String.valueOf(str(body, "up_id")));
            for (JsonObject top : collection("user_group").values()) if (parent == null && "".equals(str(top, "up_id"))) parent = top;
            if (parent != null) body.add("up_id", parent.get("unique_id"));
            JsonArray upIds = parent != null && parent.has("up_ids") ? parent.getAsJsonArray("up_ids").deepCopy() : new JsonArray();
            if (parent != null) upIds.add(idOf(parent));
            body.add("up_ids", upIds);
            body.add("users", new JsonArray());
            body.addProperty("user_count", 0);
            rest(ex, method, s, query, body);
        } else if (s.length == 3 && s[0].equals("location") && s[2].equals("readers")) {
            JsonArray readers = new JsonArray();
            devicesAt(s[1]).forEach(d -> { if (d.getAsJsonObject().has("connected_uah_id")) readers.add(d); });
            ok(ex, readers);
        } else if (s.length == 3 && s[0].equals("locations") && s[2].equals("cover")) {
            // a door's cover picture: an upload (multipart) makes it the door's cover, a DELETE removes it
            JsonObject door = door(s[1]);
            if (door == null) {
                notFound(ex);
                return;
            }
            if (method.equals("DELETE")) {
                door.remove("thumbnail");
                ok(ex, null);
                return;
            }
            JsonObject cover = new JsonObject();
            cover.addProperty("type", "cover");
            cover.addProperty("url", "/covers/" + s[1] + "-" + System.currentTimeMillis() + ".jpg");
            cover.addProperty("door_thumbnail_last_update", System.currentTimeMillis() / 1000);
            door.add("thumbnail", cover);
            ok(ex, StandInSupport.wrap("path", cover.get("url")));
        } else if (s.length == 2 && s[0].equals("paired_resource")) {
            // the Protect cameras paired with the door
            JsonArray cameras = new JsonArray();
            collection("camera").values().forEach(c -> { if (s[1].equals(str(c, "location_id"))) cameras.add(c); });
            ok(ex, StandInSupport.wrap("cameras", cameras));
        } else if (s.length == 3 && s[0].equals("device") && s[2].equals("extensions") && method.equals("PUT")
                && collection("device").containsKey(s[1])) {
            // a multi-door hub's doors (its extensions, one a port): each param sets configs of the port's door by key
            JsonObject device = collection("device").get(s[1]);
            JsonArray extensions = device.has("extensions") ? device.getAsJsonArray("extensions") : new JsonArray();
            for (JsonElement p : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
                for (JsonElement e : extensions) {
                    JsonObject extension = e.getAsJsonObject();
                    if (!String.valueOf(str(p.getAsJsonObject(), "source_id")).equals(str(extension, "source_id"))) continue;
                    if (!extension.has("target_config")) extension.add("target_config", new JsonArray());
                    JsonArray held = extension.getAsJsonArray("target_config");
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("target_config")) {
                        JsonObject config = c.getAsJsonObject().deepCopy();
                        config.addProperty("config_value", config.get("config_value").getAsString());
                        for (int i = held.size() - 1; i >= 0; i--) {
                            if (str(config, "config_key").equals(str(held.get(i).getAsJsonObject(), "config_key"))) held.remove(i);
                        }
                        held.add(config);
                    }
                }
            }
            ok(ex, extensions);
        } else if (s.length == 3 && s[0].equals("device") && s[2].equals("discovery_readers") && method.equals("PUT")
                && collection("device").containsKey(s[1])) {
            // a hub looks for the readers wired to one of its ports (wired_port): each found is adopted at the door the
            // port serves, and the console tells the notification websocket that devices were discovered
            String port = "port" + str(body, "port_number");
            String door = "";
            JsonObject hub = collection("device").get(s[1]);
            for (JsonElement e : hub.has("extensions") ? hub.getAsJsonArray("extensions") : new JsonArray()) {
                if (port.equals(str(e.getAsJsonObject(), "source_id"))) door = str(e.getAsJsonObject(), "target_value");
            }
            for (JsonObject reader : collection("device").values()) {
                if (!s[1].equals(str(reader, "connected_uah_id")) || !port.equals(str(reader, "wired_port"))) continue;
                reader.addProperty("location_id", door);
                reader.addProperty("is_adopted", true);
                reader.addProperty("is_managed", true);
                reader.addProperty("is_online", true);
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("event", "access.data.device.discovery");
            msg.add("data", new JsonObject());
            webSockets.send("/api/v2/ws/notification", msg.toString());
            ok(ex, null);
        } else if (path.equals("/api/v2/protect_devices")) {
            // the Protect cameras and chimes adopted on the console, with the doors they are paired with
            JsonObject protect = new JsonObject();
            JsonArray cameras = new JsonArray(), chimes = new JsonArray();
            collection("camera").values().forEach(cameras::add);
            collection("chime").values().forEach(chimes::add);
            protect.add("cameras", cameras);
            protect.add("chimes", chimes);
            ok(ex, protect);
        } else if (method.equals("PUT") && s.length == 3 && s[0].equals("protect_device") && s[2].equals("settings")) {
            // a Protect camera's or chime's settings (name, configs, the zones that trigger Access), by its uniqueId
            JsonObject protect = null;
            for (String kind : new String[]{"camera", "chime"}) {
                for (JsonObject d : collection(kind).values()) if (s[1].equals(str(d, "uniqueId"))) protect = d;
            }
            if (protect == null) {
                notFound(ex);
                return;
            }
            // configs come as the changed ones: each replaces the config of its key
            JsonArray configs = protect.has("configs") ? protect.getAsJsonArray("configs") : new JsonArray();
            for (JsonElement c : body.has("configs") && body.get("configs").isJsonArray() ? body.getAsJsonArray("configs") : new JsonArray()) {
                for (int i = configs.size() - 1; i >= 0; i--) {
                    if (String.valueOf(str(c.getAsJsonObject(), "key")).equals(str(configs.get(i).getAsJsonObject(), "key"))) configs.remove(i);
                }
                configs.add(c.deepCopy());
            }
            body.remove("configs");
            protect.add("configs", configs);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) if (!e.getValue().isJsonNull()) protect.add(e.getKey(), e.getValue().deepCopy());
            ok(ex, protect);
        } else if (method.equals("POST") && s.length == 2 && s[0].equals("pair_protect_resources")) {
            // each resource (a camera or chime by its mac) is paired with the door it names, or with none for an empty target
            for (JsonElement r : body.has("resources") ? body.getAsJsonArray("resources") : new JsonArray()) {
                JsonObject item = r.getAsJsonObject();
                JsonObject resource = collection("chime".equals(str(item, "resource_type")) ? "chime" : "camera").get(str(item, "resource_mac"));
                if (resource == null) continue;
                JsonObject door = str(item, "target_id") == null || str(item, "target_id").isEmpty() ? null : door(str(item, "target_id"));
                JsonArray location = new JsonArray();
                if (door != null) location.add(door.deepCopy());
                resource.addProperty("location_id", door == null ? "" : str(door, "unique_id"));
                resource.add("location", location);
            }
            JsonObject paired = new JsonObject();
            for (String kind : new String[]{"camera", "chime"}) {
                JsonArray atDoor = new JsonArray();
                collection(kind).values().forEach(c -> { if (s[1].equals(str(c, "location_id"))) atDoor.add(c); });
                paired.add(kind + "s", atDoor);
            }
            ok(ex, paired);
        } else if (s.length == 2 && s[0].equals("devices") && s[1].startsWith("topology")) {
            ok(ex, topology());
        } else if (path.equals("/api/v2/access_groups/resources")) {
            // the pickers' resources: the door groups, then the floors with their doors as one "resource_list" group
            JsonArray groups = new JsonArray();
            for (JsonObject group : collection("access_group").values()) {
                // a door group's doors come with their names, as the floors' doors below do
                JsonObject named = group.deepCopy();
                if (named.get("group_resources") instanceof JsonArray groupFloors)
                    for (JsonElement f : groupFloors)
                        if (f.isJsonObject() && f.getAsJsonObject().get("resources") instanceof JsonArray groupDoors)
                            for (JsonElement d : groupDoors) {
                                JsonObject door = d.isJsonObject() ? door(String.valueOf(str(d.getAsJsonObject(), "resource_id"))) : null;
                                if (door != null) d.getAsJsonObject().add("resource_name", door.get("name"));
                            }
                groups.add(named);
            }
            JsonArray floors = new JsonArray();
            for (JsonObject floor : byType("floor")) {
                JsonArray doors = new JsonArray();
                for (JsonObject door : byType("door")) {
                    if (!String.valueOf(str(floor, "unique_id")).equals(str(door, "up_id"))) continue;
                    JsonObject r = new JsonObject();
                    r.add("resource_id", door.get("unique_id"));
                    r.add("resource_name", door.get("name"));
                    r.addProperty("resource_type", "door");
                    doors.add(r);
                }
                JsonObject f = new JsonObject();
                f.add("resource_id", floor.get("unique_id"));
                f.add("resource_name", floor.get("full_name"));
                f.addProperty("resource_type", "floor");
                f.add("resources", doors);
                floors.add(f);
            }
            JsonObject hubs = new JsonObject();
            hubs.addProperty("group_type", "resource");
            hubs.addProperty("group_name", "resource_list");
            hubs.add("group_resources", floors);
            groups.add(hubs);
            ok(ex, groups);
        } else if (path.equals("/api/v2/location/doors")) {
            JsonArray doors = new JsonArray();
            byType("door").forEach(d -> doors.add(withDevices(d)));
            ok(ex, doors);
        } else if (path.equals("/api/v2/dashboard/locations") || path.equals("/api/v2/users/doors_by_door_guard_v2")) {
            ok(ex, dashboard());
        } else if (method.equals("POST") && path.equals("/api/v2/locations/floors")) {
            // new floors ({floors: [{name, up_id, location_type}]}), each kept on the building its up_id names
            for (JsonElement f : body.has("floors") ? body.getAsJsonArray("floors") : new JsonArray()) {
                JsonObject floor = f.getAsJsonObject().deepCopy();
                JsonObject building = collection("location").get(String.valueOf(str(floor, "up_id")));
                floor.addProperty("unique_id", UUID.randomUUID().toString());
                floor.addProperty("full_name", (building == null ? "" : str(building, "name") + " - ") + str(floor, "name"));
                floor.addProperty("location_type", "floor");
                if (!floor.has("extra_type")) floor.addProperty("extra_type", "");
                if (building != null) floor.add("timezone", building.get("timezone"));
                collection("location").put(idOf(floor), floor);
            }
            ok(ex, null);
        } else if (path.equals("/api/v2/locations/buildings") || path.equals("/api/v2/locations/floors")) {
            JsonArray list = new JsonArray();
            byType(s[1].equals("buildings") ? "building" : "floor").forEach(list::add);
            page(ex, list, query);
        } else if (s.length == 3 && s[0].equals("captures") && s[2].equals("snapshot") && collection("capture").containsKey(s[1])
                || method.equals("GET") && (pictures.containsKey(path)
                || collection("visitor").values().stream().anyMatch(v -> path.equals("/" + str(v, "photo_path"))))) {
            // a capture's record: the snapshot its reader took; a visitor's photo (at its photo_path): the one the kiosk took;
            // an uploaded picture: its bytes as they came
            byte[] snapshot = pictures.get(path);
            try (java.io.InputStream in = ConsoleStandIn.class.getResourceAsStream("/standin/snapshot.png")) {
                if (snapshot == null) snapshot = in.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", java.util.Objects.toString(
                    java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(snapshot)), "application/octet-stream"));
            ex.sendResponseHeaders(200, snapshot.length);
            try (java.io.OutputStream out = ex.getResponseBody()) {
                out.write(snapshot);
            }
        } else if (method.equals("POST") && path.equals("/api/v2/delete_schedules")) {
            // the schedules named in delete_ids are deleted
            for (JsonElement id : body.has("delete_ids") ? body.getAsJsonArray("delete_ids") : new JsonArray()) {
                collection("schedule").remove(id.getAsString());
            }
            ok(ex, null);
        } else if (path.equals("/api/v2/users/settings") || path.equals("/api/v2/users/notifications/settings")) {
            userSettings(ex, method, path, body, account);
        } else if (path.equals("/api/v2/system_log/template") && data.getAsJsonObject("files").has(path + "?template_type=" + query.get("template_type"))) {
            // the newer template of the asked type (the insights template and the localization, with its topics, that a
            // TouchPass's history reads), as it is
            StandInSupport.send(ex, 200, data.getAsJsonObject("files").get(path + "?template_type=" + query.get("template_type")));
        } else if (path.endsWith("system_log/search") || path.endsWith("logs/search")) {
            // newest first, within the asked time range (since/until or from/to) and topic (category)
            long since = time(body, "since", "from", Long.MIN_VALUE);
            long until = time(body, "until", "to", Long.MAX_VALUE);
            String category = body.has("category") && !body.get("category").isJsonNull() ? str(body, "category") : "";
            // the older search's filter expression, met by each entry's record (_source)
            LogFilter filter = new LogFilter(body.has("filter") && body.get("filter").isJsonPrimitive() ? str(body, "filter") : "");
            // the insights search's subjects (filter {subject: [ids]}): entries whose metadata names one of them
            JsonArray subjects = body.has("filter") && body.get("filter").isJsonObject() && body.getAsJsonObject("filter").has("subject")
                    ? body.getAsJsonObject("filter").getAsJsonArray("subject") : null;
            List<JsonObject> all = new ArrayList<>(collection("system_log").values());
            JsonArray events = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject e = all.get(i);
                boolean named = subjects == null;
                for (Map.Entry<String, JsonElement> m : subjects == null ? java.util.Set.<Map.Entry<String, JsonElement>>of() : e.getAsJsonObject("metadata").entrySet()) {
                    named |= m.getValue().isJsonObject() && subjects.contains(m.getValue().getAsJsonObject().get("id"));
                }
                if (!named) continue;
                long published = e.get("published").getAsLong();
                if (published >= since && published <= until && (category.isEmpty() || category.equals(str(e, "topic")))
                    && filter.meets(e.get("_source"))) events.add(e);
            }
            JsonObject page = paged(events, query);
            JsonObject logs = new JsonObject();
            if (body.has("date_histgram") && since > Long.MIN_VALUE && until < Long.MAX_VALUE) {
                logs.add("buckets", buckets(events, since, until, str(body.getAsJsonObject("date_histgram"), "interval")));
            }
            logs.add("events", page.remove("data"));
            logs.add("hits", logs.get("events"));
            logs.add("versions", data.get("systemLogVersions"));
            page.add("data", logs);
            StandInSupport.send(ex, 200, page);
        } else if (data.getAsJsonObject("files").has(path)) {
            // the system log's template, localization and options files, answered as they are (not in JsonResult form)
            StandInSupport.send(ex, 200, data.getAsJsonObject("files").get(path));
        } else if (method.equals("POST") && s.length == 3 && s[0].equals("intercoms") && s[2].equals("viewers")) {
            // the viewers that show an intercom's calls: remove_viewers leave it, update_viewers (id, call_number) are
            // kept as its viewers, read back at GET /api/v2/intercoms/{id}
            JsonObject intercom = collection("intercom").computeIfAbsent(s[1], id -> {
                JsonObject created = new JsonObject();
                created.addProperty("unique_id", id);
                created.add("viewers", new JsonArray());
                return created;
            });
            JsonArray viewers = intercom.getAsJsonArray("viewers");
            List<String> leaving = new ArrayList<>();
            for (JsonElement id : body.has("remove_viewers") ? body.getAsJsonArray("remove_viewers") : new JsonArray()) leaving.add(id.getAsString());
            for (JsonElement v : body.has("update_viewers") ? body.getAsJsonArray("update_viewers") : new JsonArray()) leaving.add(str(v.getAsJsonObject(), "id"));
            for (int i = viewers.size() - 1; i >= 0; i--) {
                if (leaving.contains(str(viewers.get(i).getAsJsonObject(), "intercom_viewer_id"))) viewers.remove(i);
            }
            for (JsonElement v : body.has("update_viewers") ? body.getAsJsonArray("update_viewers") : new JsonArray()) {
                JsonObject viewer = new JsonObject();
                viewer.addProperty("unique_id", UUID.randomUUID().toString());
                viewer.addProperty("intercom_id", s[1]);
                viewer.add("intercom_viewer_id", v.getAsJsonObject().get("id"));
                viewer.add("call_number", v.getAsJsonObject().get("call_number"));
                viewers.add(viewer);
            }
            ok(ex, null);
        } else if (s.length >= 3 && s[0].equals("intercoms") && s[2].equals("resources")) {
            // an intercom's or viewer's display picture: an upload (multipart: file, type) is kept, and its path (which the
            // app reads below /proxy/access/) becomes the device's config of that type (logo and bg are the intercom's); a
            // DELETE of /resources/{type} removes that config
            JsonObject device = collection("device").get(s[1]);
            String type = method.equals("DELETE") && s.length == 4 ? s[3] : str(body, "type");
            if (device == null || type == null) {
                notFound(ex);
                return;
            }
            String key = type.startsWith("viewer_") ? type : "intercom_" + type;
            JsonArray held = device.has("configs") ? device.getAsJsonArray("configs") : new JsonArray();
            for (int i = held.size() - 1; i >= 0; i--) {
                if (key.equals(str(held.get(i).getAsJsonObject(), "key"))) held.remove(i);
            }
            device.add("configs", held);
            if (!method.equals("DELETE")) {
                JsonObject config = new JsonObject();
                config.addProperty("key", key);
                config.addProperty("value", keep("/intercoms/" + s[1] + "/" + type + "-" + System.currentTimeMillis() + ".jpg", body).substring(1));
                config.addProperty("tag", "intercom");
                held.add(config);
            }
            ok(ex, null);
        } else if (s.length == 4 && s[0].equals("locations") && s[1].equals("door") && s[3].equals("door_guard")) {
            // a door's attendants: a PUT names them by their user ids, and the door keeps those users as its door_guard
            JsonObject door = door(s[2]);
            if (door == null) {
                notFound(ex);
                return;
            }
            if (method.equals("PUT")) {
                JsonArray guards = new JsonArray();
                for (JsonElement id : body.has("user_ids") ? body.getAsJsonArray("user_ids") : new JsonArray()) {
                    JsonObject user = collection("user").get(id.getAsString());
                    if (user != null) guards.add(user.deepCopy());
                }
                door.add("door_guard", guards);
                ok(ex, null);
                return;
            }
            ok(ex, StandInSupport.wrap("user_infos", door.has("door_guard") ? door.get("door_guard") : new JsonArray()));
        } else if (s.length == 3 && s[0].equals("double_badge")) {
            // a door's (an elevator's: by device) double-badge rule, kept under the id the path names; a POST sets it
            Map<String, JsonObject> rules = collection("double_badge");
            if (method.equals("POST")) {
                JsonObject rule = body.deepCopy();
                rule.addProperty("unique_id", s[2]);
                rules.put(s[2], rule);
            }
            if (!rules.containsKey(s[2])) {
                // a door that has no rule yet: off, and any admin may badge second
                JsonObject none = new JsonObject();
                none.addProperty("location_id", s[2]);
                none.addProperty("enable", false);
                none.addProperty("auth_type", "any");
                ok(ex, none);
                return;
            }
            ok(ex, rules.get(s[2]));
        } else if (s[0].equals("callers") && s.length > 1 && (s[1].equals("phone_number") || s[1].equals("area_code"))) {
            phoneNumbers(ex, method, s, body);
        } else if (s[0].equals("third_party_sips") || s[0].equals("callers") && s.length == 3 && s[2].equals("third_party_sips")) {
            thirdPartySips(ex, method, s, body);
        } else if (method.equals("PUT") && s.length == 3 && s[0].equals("callers") && s[1].equals("rooms")) {
            access(ex, method, "/api/v2/callers/" + s[2], query, body, account);
        } else if (s[0].equals("callers") && s.length > 2) {
            callers(ex, method, s, query, body);
        } else if (method.equals("GET") && s.length == 2 && s[0].equals("callers") && collection("caller").containsKey(s[1])) {
            ok(ex, withReceivers(collection("caller").get(s[1])));
        } else if (method.equals("PUT") && s.length == 2 && s[0].equals("callers") && body.has("receivers")) {
            // receivers sent as one list (ids by kind) are the caller's one receiver group
            JsonArray groups = new JsonArray();
            groups.add(body.remove("receivers"));
            body.add("receiver_groups", groups);
            rest(ex, method, s, query, body);
        } else if (path.startsWith("/access/api/v2/nfcs/") || s[0].equals("nfcs") || s[0].equals("nfc")
                || (s[0].equals("access") && s.length > 1 && s[1].equals("nfcs"))) {
            nfc(ex, method, path.replaceFirst("^/access/api/v2/", "").replaceFirst("^/api/v2/(access/)?", "").split("/"),
                    query, body);
        } else if (s[0].equals("fingerprint")) {
            fingerprint(ex, method, s, body);
        } else if (s[0].equals("wallet_nfc") && s.length > 1 || s.length == 3 && s[2].equals("wallet_nfc")) {
            wallet(ex, method, s, query, body);
        } else {
            rest(ex, method, s, query, body);
        }
    }

    // ---- the phone numbers calls may go to (collection "phone_number"), with the area codes they take ("area_code") ----

    private void phoneNumbers(HttpExchange ex, String method, String[] s, JsonObject body) throws IOException {
        Map<String, JsonObject> numbers = collection(s[1]);
        if (method.equals("PUT")) {
            // a number added (it has no unique_id yet) or edited
            for (JsonElement e : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
                JsonObject number = e.getAsJsonObject().deepCopy();
                if (str(number, "unique_id") == null || str(number, "unique_id").isEmpty()) {
                    number.addProperty("unique_id", UUID.randomUUID().toString());
                }
                numbers.put(str(number, "unique_id"), number);
            }
        } else if (method.equals("POST") && s.length == 3 && s[2].equals("remove")) {
            for (JsonElement id : body.has("unique_ids") ? body.getAsJsonArray("unique_ids") : new JsonArray()) {
                numbers.remove(id.getAsString());
            }
            ok(ex, null);
            return;
        }
        JsonArray all = new JsonArray();
        numbers.values().forEach(all::add);
        ok(ex, all);
    }

    // ---- third-party SIP accounts (collection "third_party_sip", each under its sip_id, holding its extension_numbers;
    // a calling device's accounts are those whose caller_ids name it) ----

    private void thirdPartySips(HttpExchange ex, String method, String[] s, JsonObject body) throws IOException {
        Map<String, JsonObject> sips = collection("third_party_sip");
        JsonArray out = new JsonArray();
        if (s[0].equals("callers")) {
            for (JsonObject sip : sips.values()) {
                if (sip.has("caller_ids") && sip.getAsJsonArray("caller_ids").contains(new com.google.gson.JsonPrimitive(s[1]))) out.add(sip);
            }
        } else if (method.equals("PUT") && s.length == 3) {
            // an extension added (it has no unique_id yet) or edited on the account the path names
            JsonObject sip = sips.get(s[1]);
            if (sip == null) {
                notFound(ex);
                return;
            }
            if (!sip.has("extension_numbers")) sip.add("extension_numbers", new JsonArray());
            JsonArray numbers = sip.getAsJsonArray("extension_numbers");
            for (JsonElement e : body.has("items") ? body.getAsJsonArray("items") : new JsonArray()) {
                JsonObject number = e.getAsJsonObject().deepCopy();
                String id = str(number, "unique_id");
                if (id == null || id.isEmpty()) number.addProperty("unique_id", UUID.randomUUID().toString());
                else for (int i = numbers.size() - 1; i >= 0; i--) if (id.equals(str(numbers.get(i).getAsJsonObject(), "unique_id"))) numbers.remove(i);
                number.addProperty("sip_id", s[1]);
                numbers.add(number);
            }
            out = numbers;
        } else if (method.equals("POST") && s.length == 3 && s[2].equals("delete")) {
            JsonArray ids = body.has("extension_ids") ? body.getAsJsonArray("extension_ids") : new JsonArray();
            for (JsonObject sip : sips.values()) {
                JsonArray numbers = sip.has("extension_numbers") ? sip.getAsJsonArray("extension_numbers") : new JsonArray();
                for (int i = numbers.size() - 1; i >= 0; i--) if (ids.contains(numbers.get(i).getAsJsonObject().get("unique_id"))) numbers.remove(i);
            }
            ok(ex, null);
            return;
        } else {
            // GET /third_party_sips/extensions: every account with its extensions
            sips.values().forEach(out::add);
        }
        ok(ex, out);
    }

    // ---- an intercom's or reader's receivers (collection "caller", a record per calling device holding its
    // receiver_groups: the ids of its admins, viewers, chimes, phone_numbers, third_party_sips, third_party_viewers, and
    // a timeout, as GET /callers/{id} answers them; each receiver's schedule in receiver_schedules, by its id) ----

    private void callers(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonObject body) throws IOException {
        boolean removeReceiver = s[1].equals("receivers");
        JsonObject caller = collection("caller").get(removeReceiver ? query.get("caller_id") : s[1]);
        if (caller == null) {
            notFound(ex);
            return;
        }
        JsonArray groups = caller.has("receiver_groups") ? caller.getAsJsonArray("receiver_groups") : new JsonArray();
        if (!caller.has("receiver_schedules")) caller.add("receiver_schedules", new JsonObject());
        JsonObject schedules = caller.getAsJsonObject("receiver_schedules");
        if (s[2].equals("groups") && method.equals("GET")) {
            ok(ex, receiverGroups(groups, schedules));
            return;
        }
        if (s[2].equals("topology") && method.equals("GET")) {
            // the calling device's node, with an edge from it to each of its receivers
            JsonArray vertices = new JsonArray();
            JsonArray edges = new JsonArray();
            JsonObject callerNode = new JsonObject();
            callerNode.addProperty("node_id", "caller-" + s[1]);
            callerNode.addProperty("type", "caller");
            callerNode.add("extra", StandInSupport.wrap("device_id", new com.google.gson.JsonPrimitive(s[1])));
            vertices.add(callerNode);
            for (JsonElement g : receiverGroups(groups, schedules)) {
                for (Map.Entry<String, JsonElement> list : g.getAsJsonObject().entrySet()) {
                    if (!list.getValue().isJsonArray()) continue;
                    for (JsonElement m : list.getValue().getAsJsonArray()) {
                        JsonObject member = m.getAsJsonObject();
                        String id = str(member, "id") != null ? str(member, "id") : str(member, "unique_id") != null ? str(member, "unique_id") : str(member, "device_id");
                        JsonObject node = new JsonObject();
                        node.addProperty("node_id", id);
                        node.addProperty("type", list.getKey().substring(0, list.getKey().length() - 1));
                        node.add("extra", member.deepCopy());
                        vertices.add(node);
                        JsonObject edge = new JsonObject();
                        edge.addProperty("uplink_id", "caller-" + s[1]);
                        edge.addProperty("downlink_id", id);
                        edges.add(edge);
                    }
                }
            }
            // each directory room of the caller (its "rooms"): a directory node under the calling device
            for (JsonElement r : caller.has("rooms") ? caller.getAsJsonArray("rooms") : new JsonArray()) {
                JsonObject node = new JsonObject();
                node.addProperty("node_id", "room-" + str(r.getAsJsonObject(), "id"));
                node.addProperty("type", "directory");
                JsonObject extra = r.getAsJsonObject().deepCopy();
                extra.addProperty("room_id", str(r.getAsJsonObject(), "id"));
                node.add("extra", extra);
                vertices.add(node);
                JsonObject edge = new JsonObject();
                edge.addProperty("uplink_id", "caller-" + s[1]);
                edge.addProperty("downlink_id", "room-" + str(r.getAsJsonObject(), "id"));
                edges.add(edge);
            }
            JsonObject topology = new JsonObject();
            topology.add("vertices", vertices);
            topology.add("edges", edges);
            ok(ex, topology);
            return;
        }
        if (s[2].equals("rooms") && s.length == 4 && s[3].equals("receivers") && method.equals("POST")) {
            // a new directory room: its name, dial code and receivers join the caller's rooms
            JsonArray rooms = caller.has("rooms") ? caller.getAsJsonArray("rooms") : new JsonArray();
            JsonObject room = new JsonObject();
            room.addProperty("id", UUID.randomUUID().toString());
            room.add("name", body.get("name"));
            room.add("room", body.get("room"));
            if (body.has("receivers")) room.add("receivers", body.get("receivers"));
            rooms.add(room);
            caller.add("rooms", rooms);
            ok(ex, null);
            return;
        }
        String receiverId = removeReceiver || s.length > 3 ? s[removeReceiver ? 2 : 3] : str(body, "receiver_id");
        String type = removeReceiver ? query.get("receiver_type") : s.length > 3 ? query.get("target_type") : str(body, "target_type");
        String list = "admin".equals(type) ? "admins" : "third_party_sip".equals(type) ? "third_party_sips" : type + "s";
        JsonObject receiver = null;
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(String.valueOf(receiverId));
        for (JsonElement g : groups) {
            JsonArray members = g.getAsJsonObject().has(list) ? g.getAsJsonObject().getAsJsonArray(list) : new JsonArray();
            if (members.contains(id)) receiver = schedules.has(receiverId) ? schedules.getAsJsonObject(receiverId) : new JsonObject();
            while (removeReceiver && members.remove(id)) schedules.remove(receiverId);
        }
        if (receiver == null) {
            notFound(ex);
            return;
        }
        if (!removeReceiver) schedules.add(receiverId, receiver);
        if (s[s.length - 1].equals("schedules") && method.equals("DELETE")) {
            // the receiver is called at any time again
            receiver.remove("schedule_id");
            receiver.remove("schedule_name");
            receiver.remove("schedule_is_private");
        } else if (s[2].equals("schedules") && method.equals("PUT")) {
            // a predefined schedule by its id, or a custom one kept as a private schedule of its own
            String scheduleId = str(body, "schedule_id");
            if (scheduleId == null && body.has("schedule")) {
                JsonObject schedule = body.getAsJsonObject("schedule").deepCopy();
                scheduleId = UUID.randomUUID().toString();
                schedule.addProperty("id", scheduleId);
                schedule.addProperty("unique_id", scheduleId);
                collection("schedule").put(scheduleId, schedule);
            }
            JsonObject schedule = scheduleId == null ? null : collection("schedule").get(scheduleId);
            receiver.addProperty("schedule_id", scheduleId);
            receiver.addProperty("schedule_name", str(schedule, "name"));
            receiver.addProperty("schedule_is_private", schedule != null && schedule.has("is_private") && schedule.get("is_private").getAsBoolean());
        } else if (!removeReceiver) {
            notFound(ex);
            return;
        }
        ok(ex, null);
    }

    /** The caller's receiver groups as /groups answers them: each receiver's id as its record in the store, with its schedule. */
    private JsonArray receiverGroups(JsonArray groups, JsonObject schedules) {
        JsonArray resolved = new JsonArray();
        for (JsonElement g : groups) {
            JsonObject group = new JsonObject();
            for (Map.Entry<String, JsonElement> list : g.getAsJsonObject().entrySet()) {
                if (!list.getValue().isJsonArray()) {
                    group.add(list.getKey(), list.getValue());
                    continue;
                }
                JsonArray members = new JsonArray();
                for (JsonElement id : list.getValue().getAsJsonArray()) {
                    JsonObject member = receiver(list.getKey(), id.getAsString());
                    if (member == null) continue;
                    if (schedules.has(id.getAsString())) merge(member, schedules.getAsJsonObject(id.getAsString()));
                    members.add(member);
                }
                group.add(list.getKey(), members);
            }
            resolved.add(group);
        }
        return resolved;
    }

    /** The caller with its receivers: each kind's ids from all its groups that name a receiver the store holds, the first group's timeout. */
    private JsonObject withReceivers(JsonObject caller) {
        JsonObject copy = caller.deepCopy();
        JsonObject receivers = new JsonObject();
        for (JsonElement g : caller.has("receiver_groups") ? caller.getAsJsonArray("receiver_groups") : new JsonArray()) {
            for (Map.Entry<String, JsonElement> list : g.getAsJsonObject().entrySet()) {
                if (!list.getValue().isJsonArray()) {
                    if (!receivers.has(list.getKey())) receivers.add(list.getKey(), list.getValue());
                    continue;
                }
                if (!receivers.has(list.getKey())) receivers.add(list.getKey(), new JsonArray());
                JsonArray ids = receivers.getAsJsonArray(list.getKey());
                for (JsonElement id : list.getValue().getAsJsonArray()) {
                    if (!ids.contains(id) && receiver(list.getKey(), id.getAsString()) != null) ids.add(id);
                }
            }
        }
        copy.add("receivers", receivers);
        return copy;
    }

    /** A receiver of a kind (the list that names it: admins, phone_numbers, ...) by its id, as its extra reads it; null if unknown. */
    private JsonObject receiver(String list, String id) {
        JsonObject member = new JsonObject();
        if (list.equals("admins")) {
            JsonObject user = collection("user").get(id);
            if (user == null) return null;
            member.addProperty("id", id);
            member.add("name", user.get("full_name"));
            member.add("email", user.get("email"));
            member.add("avatar", user.get("avatar"));
        } else if (list.equals("phone_numbers")) {
            JsonObject number = collection("phone_number").get(id);
            if (number == null) return null;
            member = number.deepCopy();
            member.addProperty("display_name", str(number, "area_code") + " " + str(number, "phone_number"));
        } else if (list.equals("third_party_sips")) {
            for (JsonObject sip : collection("third_party_sip").values()) {
                for (JsonElement n : sip.has("extension_numbers") ? sip.getAsJsonArray("extension_numbers") : new JsonArray()) {
                    if (id.equals(str(n.getAsJsonObject(), "unique_id"))) return n.getAsJsonObject().deepCopy();
                }
            }
            return null;
        } else {
            // a chime (Protect's, by its mac) or a device of the console
            JsonObject device = collection(list.equals("chimes") ? "chime" : "device").get(id);
            if (device == null) return null;
            member.addProperty("device_id", id);
            member.add("display_name", device.has("alias") ? device.get("alias") : device.get("name"));
        }
        return member;
    }

    // ---- fingerprints (collection "fingerprint"): a registration session on a reader steps one scan a query ----

    /** The console has readers that take fingerprints (its info's has_support_fingerprint_device), as one that has them. */
    public synchronized void supportFingerprintDevices() {
        objects.get("/api/v2/access/info").addProperty("has_support_fingerprint_device", true);
    }

    private void fingerprint(HttpExchange ex, String method, String[] s, JsonObject body) throws IOException {
        Map<String, JsonObject> sessions = collection("fingerprint_session");
        if (s.length == 2 && s[1].equals("devices")) {
            JsonArray readers = new JsonArray();
            for (JsonObject d : collection("device").values()) {
                if (!d.has("capabilities") || !d.getAsJsonArray("capabilities").contains(new com.google.gson.JsonPrimitive("is_reader"))) continue;
                JsonObject reader = new JsonObject();
                reader.add("device_mac", d.get("mac"));
                reader.add("device_name", d.get("alias"));
                reader.add("device_type", d.get("device_type"));
                reader.add("model", d.get("device_type"));
                readers.add(reader);
            }
            ok(ex, readers);
        } else if (s.length == 2 && s[1].equals("count")) {
            JsonObject usage = new JsonObject();
            usage.addProperty("count", collection("fingerprint").size());
            usage.addProperty("limit", 1000);
            ok(ex, usage);
        } else if (s.length == 2 && s[1].equals("session") && method.equals("POST")) {
            JsonObject session = new JsonObject();
            session.addProperty("session_id", UUID.randomUUID().toString());
            session.addProperty("status", "waiting");
            session.addProperty("progress", 0);
            session.add("device_mac", body.get("deviceMac"));
            sessions.put(str(session, "session_id"), session);
            ok(ex, session);
        } else if (s.length == 3 && s[1].equals("session") && sessions.containsKey(s[2])) {
            JsonObject session = sessions.get(s[2]);
            if (method.equals("DELETE")) {
                if (!"uploaded".equals(str(session, "status"))) session.addProperty("status", "canceled");
            } else if (str(session, "status").equals("waiting") || str(session, "status").equals("scanning")) {
                // each query is one more scan of the finger, in six steps; the sixth uploads the fingerprint
                int scans = session.has("scans") ? session.get("scans").getAsInt() + 1 : 1;
                session.addProperty("scans", scans);
                session.addProperty("status", scans < 6 ? "scanning" : "uploaded");
                session.addProperty("progress", new int[] {16, 33, 50, 66, 83, 100}[scans - 1]);
                if (scans == 6) {
                    JsonObject print = new JsonObject();
                    print.addProperty("id", UUID.randomUUID().toString());
                    collection("fingerprint").put(str(print, "id"), print);
                    session.add("asset_id", print.get("id"));
                }
            }
            ok(ex, session);
        } else if (s.length == 2 && method.equals("DELETE") && collection("fingerprint").remove(s[1]) != null) {
            ok(ex, null);
        } else {
            notFound(ex);
        }
    }

    // ---- faces (collection "face", each under its face_id): a photo checked (face/check) or bound to a user ----

    /** The console's Access app takes face credentials (its settings' face_enable, its face SDK set up), as one that has them on. */
    public synchronized void faceEnable() {
        objects.get("/api/v2/settings").addProperty("face_enable", true);
        objects.get("/api/v2/access/info").addProperty("face_sdk", true);
    }

    private void faces(HttpExchange ex, String method, String[] s, JsonObject body) throws IOException {
        Map<String, JsonObject> faces = collection("face");
        if (method.equals("DELETE")) {
            if (faces.remove(s[1]) == null) notFound(ex);
            else ok(ex, null);
            return;
        }
        if (s[0].equals("user") && s[2].equals("faces")) {
            JsonArray list = new JsonArray();
            faces.values().forEach(f -> { if (s[1].equals(str(f, "user_id"))) list.add(f); });
            ok(ex, list);
            return;
        }
        // a photo sent (image/jpeg) makes a new face; a PUT of user/{id}/face {face_id} binds one checked before
        JsonObject face = method.equals("PUT") ? faces.get(String.valueOf(str(body, "face_id"))) : new JsonObject();
        if (face == null) {
            notFound(ex);
            return;
        }
        if (method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            face.addProperty("face_id", id);
            face.addProperty("face_path", "/faces/" + id + ".jpg");
            face.addProperty("should_reupload_photo", false);
            face.addProperty("generate_feature_error", "");
            faces.put(id, face);
        }
        if (s[0].equals("user")) {
            // a user holds one face: the one bound last
            String id = str(face, "face_id");
            faces.values().removeIf(f -> s[1].equals(str(f, "user_id")) && !id.equals(str(f, "face_id")));
            face.addProperty("user_id", s[1]);
        }
        JsonObject result = new JsonObject();
        result.addProperty("extra", "");
        result.addProperty("device_id", "");
        result.add("face_id", face.get("face_id"));
        ok(ex, result);
    }

    // ---- TouchPass wallet passes (collection "wallet_nfc", each pass under its unique_id; the list itself is the REST
    // store's); the site has not paid: its invoice holds no paid or scaling cards ----

    private void wallet(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonObject body) throws IOException {
        Map<String, JsonObject> passes = collection("wallet_nfc");
        String action = s[0].equals("user") ? "user" : s[1];
        String id = s.length > 2 ? s[s[0].equals("user") ? 1 : 2] : null;
        if (action.equals("payment")) {
            ok(ex, new JsonObject());
        } else if (action.equals("search") || action.equals("assignable")) {
            // by card or user name, or those no one holds
            String condition = query.getOrDefault("condition", "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject pass : passes.values()) {
                String text = (java.util.Objects.toString(str(pass, "card_name"), "") + " " + java.util.Objects.toString(str(pass, "user_name"), "")).toLowerCase();
                if (action.equals("search") ? text.contains(condition) : str(pass, "user_id") == null) list.add(pass);
            }
            ok(ex, list);
        } else if (action.equals("status")) {
            // a user's pass is shown where the console offers TouchPass; its count of passes no one holds
            JsonObject status = new JsonObject();
            status.add("show_pass_credential", objects.get("/api/v2/access/info").get("support_apple_pass"));
            status.addProperty("assignable_cards", passes.values().stream().filter(p -> str(p, "user_id") == null).count());
            ok(ex, status);
        } else if (action.equals("user")) {
            JsonObject held = new JsonObject(); // a user who holds none: a pass with no fields
            for (JsonObject pass : passes.values()) if (id.equals(str(pass, "user_id"))) held = pass;
            ok(ex, held);
        } else if (action.equals("assign") && "users".equals(id)) {
            // {ids: [user ids]}: each user gets the next pass no one holds
            for (JsonElement userId : body.getAsJsonArray("ids")) {
                passes.values().stream().filter(p -> str(p, "user_id") == null).findFirst()
                        .ifPresent(p -> assignPass(p, userId.getAsString()));
            }
            ok(ex, null);
        } else if (method.equals("PUT") && s.length == 2 && passes.containsKey(s[1])) {
            merge(passes.get(s[1]), body); // a pass renamed: {card_name}
            ok(ex, passes.get(s[1]));
        } else if (id == null || !passes.containsKey(id)) {
            notFound(ex);
        } else if (action.equals("assign")) {
            ok(ex, assignPass(passes.get(id), str(body, "user_id")));
        } else if (action.equals("unassign")) {
            JsonObject pass = passes.get(id);
            for (String field : new String[] {"user_id", "user_name", "user_email", "user_avatar"}) pass.remove(field);
            pass.addProperty("status", "PENDING");
            ok(ex, pass);
        } else {
            ok(ex, passes.get(id)); // detail/{id}
        }
    }

    private JsonObject assignPass(JsonObject pass, String userId) {
        JsonObject user = collection("user").get(userId);
        pass.addProperty("user_id", userId);
        pass.addProperty("user_name", user == null ? null : (str(user, "first_name") + " " + str(user, "last_name")).trim());
        pass.add("user_email", user == null ? null : user.get("email"));
        pass.addProperty("status", "INACTIVE");
        return pass;
    }

    /** The pass's holder unlocks the door with the TouchPass at its reader: logged as any unlock, the pass its subject. */
    public synchronized void unlockWithPass(String doorId, String passId) {
        JsonObject pass = collection("wallet_nfc").get(passId);
        JsonObject holder = new JsonObject();
        holder.addProperty("user_id", str(pass, "user_id"));
        holder.addProperty("username", str(pass, "user_name"));
        JsonObject used = new JsonObject();
        used.addProperty("id", passId);
        used.addProperty("display_name", str(pass, "card_name"));
        used.addProperty("type", "wallet_nfc");
        unlock(door(doorId), holder, "touch_pass").getAsJsonObject("metadata").add("wallet_nfc", used);
    }

    /** The console's Access app offers TouchPass (its info's support_apple_pass), as one that sells it does. */
    public synchronized void supportApplePass(boolean support) {
        objects.get("/api/v2/access/info").addProperty("support_apple_pass", support);
    }

    // ---- NFC cards (collection "nfc", each card under its token) ----

    private void nfc(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonObject body) throws IOException {
        Map<String, JsonObject> cards = collection("nfc");
        String p = path(s);
        if (s.length == 3 && s[0].equals("nfc") && s[2].equals("register")) {
            // a card read by the phone: registered under a new token, not yet assigned
            ok(ex, newCard(s[1]));
        } else if (s.length >= 2 && s[0].equals("nfcs") && s[1].equals("session")) {
            // a reader in type-in mode (collection "nfc_session"): each query of the session hands on the next card
            // read at its reader (readCard), or answers 660002 while none waits; 660001 once the session has ended
            Map<String, JsonObject> sessions = collection("nfc_session");
            JsonObject session = s.length > 2 ? sessions.get(s[2]) : null;
            if (s.length == 2 && method.equals("POST")) {
                session = new JsonObject();
                session.addProperty("session_id", UUID.randomUUID().toString());
                session.add("device_id", body.get("device_id"));
                session.addProperty("status", "reading");
                session.add("read", new JsonArray());
                sessions.put(str(session, "session_id"), session);
                ok(ex, StandInSupport.wrap("session_id", session.get("session_id")));
            } else if (session == null || !"reading".equals(str(session, "status"))) {
                StandInSupport.send(ex, 200, failure(660001, "the session has ended"));
            } else if (method.equals("DELETE")) {
                session.addProperty("status", "exited");
                ok(ex, null);
            } else if (session.getAsJsonArray("read").size() == 0) {
                StandInSupport.send(ex, 200, failure(660002, "no card read yet"));
            } else {
                ok(ex, session.getAsJsonArray("read").remove(0));
            }
        } else if (p.startsWith("nfcs/by_page") || p.startsWith("nfcs/search")) {
            String status = query.get("token_status");
            String condition = query.getOrDefault("condition", "").toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject card : cards.values()) {
                if (status != null && "assigned".equals(str(card, "card_status"))) continue;
                String text = (java.util.Objects.toString(str(card, "alias"), "") + " " + str(card, "display_id") + " " + str(card, "token")).toLowerCase();
                if (text.contains(condition)) list.add(card);
            }
            page(ex, list, query);
        } else if (s.length >= 3 && s[1].startsWith("by_token")) {
            // by_token/{token}[/unbind|/logs|/assign/{user|visitor}/{id}], by_tokens/assign/... {items: [{token, alias}]},
            // by_tokens/unbind {tokens: [tokens]}
            List<String> tokens = new ArrayList<>();
            if (s[1].equals("by_tokens")) body.getAsJsonArray(body.has("tokens") ? "tokens" : "items").forEach(t -> tokens.add(t.isJsonObject() ? str(t.getAsJsonObject(), "token") : t.getAsString()));
            else tokens.add(s[2]);
            String action = s[1].equals("by_tokens") ? s[2] : s.length > 3 ? s[3] : "";
            for (String token : tokens) {
                if (!cards.containsKey(token)) {
                    notFound(ex);
                    return;
                }
            }
            JsonObject card = tokens.isEmpty() ? null : cards.get(tokens.get(0));
            if (action.equals("logs")) {
                ok(ex, card.has("logs") ? card.get("logs") : new JsonArray());
                return;
            }
            if (method.equals("GET")) {
                ok(ex, card);
                return;
            }
            for (String token : tokens) {
                JsonObject c = cards.get(token);
                if (method.equals("DELETE")) {
                    cards.remove(token);
                } else if (action.equals("unbind")) {
                    c.remove("user");
                    c.remove("user_id");
                    c.remove("user_type");
                    c.addProperty("card_status", "pending");
                } else if (action.equals("assign")) {
                    String type = s[s.length - 2];
                    JsonObject user = collection(type).get(s[s.length - 1]);
                    if (user == null) {
                        notFound(ex);
                        return;
                    }
                    JsonObject owner = new JsonObject();
                    owner.add("id", user.get("id"));
                    owner.add("user_id", user.get("id"));
                    owner.add("first_name", user.get("first_name"));
                    owner.add("last_name", user.get("last_name"));
                    owner.addProperty("name", (str(user, "first_name") + " " + str(user, "last_name")).trim());
                    c.add("user", owner);
                    c.add("user_id", user.get("id"));
                    c.addProperty("user_type", type);
                    c.addProperty("card_status", "assigned");
                } else {
                    merge(c, body); // the alias
                }
            }
            ok(ex, null);
        } else {
            notFound(ex);
        }
    }

    /** A new card under a new token, not yet assigned. */
    private JsonObject newCard(String nfcId) {
        Map<String, JsonObject> cards = collection("nfc");
        JsonObject card = new JsonObject();
        String token = UUID.randomUUID().toString().replace("-", "");
        card.addProperty("id", token);
        card.addProperty("token", token);
        card.addProperty("nfc_id", nfcId);
        card.addProperty("display_id", String.format("%06d", cards.size() + 1));
        card.add("note", card.get("display_id")); // the card's number, as the program reads it
        card.addProperty("card_type", "ua_card");
        card.addProperty("card_status", "pending");
        cards.put(token, card);
        return card;
    }

    /** A JsonResult that failed with the console's code. */
    private static JsonObject failure(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        return r;
    }

    /** A card held at a reader that a type-in session waits at: registered and handed on by the session. Gives the card. */
    public synchronized JsonObject readCard(String readerId, String nfcId) {
        for (JsonObject session : collection("nfc_session").values()) {
            if (readerId.equals(str(session, "device_id")) && "reading".equals(str(session, "status"))) {
                JsonObject card = newCard(nfcId);
                session.getAsJsonArray("read").add(card);
                return card.deepCopy();
            }
        }
        return null;
    }

    /** A user's PIN as the console keeps it: a PIN code record (its token, user and length), not the digits; none when empty. */
    private static void setPinCode(JsonObject user, String userId, String pin) {
        user.remove("pin_code");
        if (pin == null || pin.isEmpty()) return;
        JsonObject code = new JsonObject();
        code.addProperty("pin_code_token", UUID.randomUUID().toString());
        code.addProperty("user_id", userId);
        code.addProperty("pin_code_length", pin.length());
        code.addProperty("user_type", "user");
        user.add("pin_code", code);
    }

    /** Keeps the uploaded picture (the body's file), served at path; gives the path. */
    private String keep(String path, JsonObject body) {
        pictures.put(path, str(body, "file").getBytes(BYTES));
        return path;
    }

    /** The generic in-memory REST store. */
    private void rest(HttpExchange ex, String method, String[] s, Map<String, String> query, JsonObject body) throws IOException {
        Map<String, JsonObject> store = collection(singular(s[0]));
        JsonObject record = s.length > 1 ? store.get(s[1]) : null;
        if (record == null) {
            if (method.equals("GET") && s.length == 2 && s[0].equals(singular(s[0]))) {
                notFound(ex); // a record by id: /visitor/{id}; the plural /visitors/all lists
            } else if (method.equals("GET") || s[s.length - 1].equals("search")) {
                JsonArray list = new JsonArray();
                boolean weeks = "week_schedule".equals(query.get("expand[]"));
                store.values().stream().filter(r -> matches(r, query)).map(r -> weeks ? withWeekSchedule(r) : r).forEach(list::add);
                page(ex, list, query);
            } else if (method.equals("POST") && s.length == 1) {
                JsonObject created = body.deepCopy();
                if (idOf(created) == null) {
                    String id = UUID.randomUUID().toString();
                    created.addProperty("id", id);
                    created.addProperty("unique_id", id);
                }
                // a new visitor is upcoming
                if (s[0].equals("visitor") && !created.has("status")) created.addProperty("status", 1);
                // a new door group answers under its group_id, as the console's groups do
                if (s[0].equals("access_group")) created.addProperty("group_id", idOf(created));
                store.put(idOf(created), created);
                ok(ex, created);
            } else if (method.equals("PUT") && s.length == 2) {
                // a record kept under the id the path names, such as a door's unlock schedule: the first PUT sets it
                JsonObject created = body.deepCopy();
                created.addProperty("unique_id", s[1]);
                store.put(s[1], created);
                ok(ex, created);
            } else if (method.equals("DELETE") && s.length == 2) {
                notFound(ex);
            } else if (path(s).equals("pin_codes/generate")) {
                ok(ex, new com.google.gson.JsonPrimitive(String.format("%06d", new java.util.Random().nextInt(1000000))));
            } else {
                // a bulk call such as /credential/delete {ids: [...]} removes what it names
                if (s[s.length - 1].equals("delete") && body.has("ids") && body.get("ids").isJsonArray()) {
                    body.getAsJsonArray("ids").forEach(id -> store.remove(id.getAsString()));
                }
                ok(ex, null);
            }
        } else if (s.length == 2) {
            if (method.equals("DELETE")) store.remove(s[1]);
            else if (!method.equals("GET")) merge(record, body);
            ok(ex, method.equals("DELETE") ? null : record);
        } else {
            String field = s[2];
            if (method.equals("DELETE")) record.remove(field);
            else if (!method.equals("GET")) {
                if (!record.has(field) || !record.get(field).isJsonObject()) record.add(field, new JsonObject());
                merge(record.getAsJsonObject(field), body);
            }
            // a list field, such as a group's users, is answered as a page of it
            if (method.equals("GET") && record.has(field) && record.get(field).isJsonArray()) page(ex, record.getAsJsonArray(field), query);
            else ok(ex, !method.equals("GET") ? null : record.has(field) ? record.get(field) : new JsonObject());
        }
    }

    /** A schedule listed with expand[]=week_schedule carries its user timezone (its weekly times) at its top, as week_schedule. */
    private static JsonObject withWeekSchedule(JsonObject schedule) {
        JsonElement zone = schedule.get("user_timezone");
        if (zone == null || !zone.isJsonObject()) return schedule;
        JsonObject copy = schedule.deepCopy();
        JsonObject week = zone.getAsJsonObject().deepCopy();
        if (!week.has("unique_id")) week.addProperty("unique_id", idOf(schedule));
        copy.add("week_schedule", week);
        return copy;
    }

    /** A list asked for by status (users: ACTIVE, DEACTIVATED) or by a search condition holds only the records that match. */
    private static boolean matches(JsonObject record, Map<String, String> query) {
        String status = query.get("status");
        if (status != null && record.has("status") && !status.equalsIgnoreCase(record.get("status").getAsString())) return false;
        String condition = query.get("condition");
        if (condition == null || condition.isEmpty()) return true;
        for (String field : new String[]{"full_name", "first_name", "last_name", "name", "email", "employee_number"}) {
            String value = str(record, field);
            if (value != null && value.toLowerCase().contains(condition.toLowerCase())) return true;
        }
        return false;
    }

    private static String path(String[] s) {
        return String.join("/", s);
    }

    // ---- doors ----

    private JsonObject door(String id) {
        Map<String, JsonObject> locations = collection("location");
        // an elevator door comes as "<location id>_<device id>"
        JsonObject door = locations.get(id);
        return door != null || !id.contains("_") ? door : locations.get(id.substring(0, id.indexOf('_')));
    }

    private JsonObject state(JsonObject door) {
        if (!door.has("state")) door.add("state", new JsonObject());
        JsonObject state = door.getAsJsonObject("state");
        // a momentary unlock ends after five seconds unless a lock rule or evacuation keeps it open
        long until = state.has("unlock_until") ? state.get("unlock_until").getAsLong() : 0;
        if (until > 0 && until < System.currentTimeMillis()) {
            state.remove("unlock_until");
            setLock(door, false);
        }
        return state;
    }

    private void setLock(JsonObject door, boolean unlocked) {
        door.getAsJsonObject("state").addProperty("lock", unlocked ? "unlocked" : "locked");
        door.addProperty("is_open", unlocked);
        // the console tells the notification websocket of the door's devices, with the door's state they now carry, and of
        // the door itself (its lock, rule and emergency); the door's hub reports its lock relay on while the door is unlocked
        for (JsonElement d : devicesAt(idOf(door))) {
            if (!d.getAsJsonObject().has("connected_uah_id")) configure(d.getAsJsonObject(), configs("input_state_rly-lock_dry", unlocked ? "on" : "off"));
            push("access.data.v2.device.update", "device", idOf(d.getAsJsonObject()), deviceV2(d, door), "location_states");
        }
        push("access.data.v2.location.update", "location", idOf(door), locationV2(door), "state");
    }

    /** A message on the notification websocket, as the program reads it: the changed object's data, its type and id, and the fields changed. */
    private void push(String event, String objectType, String id, JsonElement data, String... fields) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        msg.add("data", data);
        msg.addProperty("event_object_id", id);
        msg.addProperty("receiver_id", "");
        msg.addProperty("save_to_history", false);
        JsonObject meta = new JsonObject();
        meta.addProperty("object_type", objectType);
        meta.addProperty("id", id);
        JsonArray targets = new JsonArray();
        for (String field : fields) targets.add(field);
        if (fields.length > 0) meta.add("target_field", targets);
        msg.add("meta", meta);
        webSockets.send("/api/v2/ws/notification", msg.toString());
    }

    private JsonObject unlock(JsonObject door, JsonObject account, String entryMethod) {
        JsonObject state = state(door);
        setLock(door, true);
        if (!state.has("remain_unlock") || state.get("remain_unlock").isJsonNull()) {
            state.addProperty("unlock_until", System.currentTimeMillis() + 5000);
        }
        return log("access.door.unlock", account, door, entryMethod == null ? "remote" : entryMethod);
    }

    private JsonObject lockRule(JsonObject door, JsonObject rule, JsonObject account) {
        JsonObject state = state(door);
        String type = String.valueOf(str(rule, "type"));
        state.remove("unlock_until");
        if (type.equals("reset") || type.equals("resume") || type.equals("lock_early") || type.equals("lock_now")) {
            state.add("remain_unlock", null);
            setLock(door, false);
        } else {
            JsonObject remain = new JsonObject();
            boolean keepLocked = type.equals("keep_lock");
            long interval = rule.has("interval") && !rule.get("interval").isJsonNull() ? rule.get("interval").getAsLong() : 0;
            remain.addProperty("type", type);
            remain.addProperty("state", keepLocked ? "locked" : "unlocked");
            remain.addProperty("until", interval > 0 ? System.currentTimeMillis() / 1000 + interval * 60 : 0);
            state.add("remain_unlock", remain);
            setLock(door, !keepLocked);
        }
        return log("access.door.lock_rule", account, door, type);
    }

    private void emergency(JsonObject settings, JsonObject account) {
        boolean evacuation = settings.has("evacuation") && settings.get("evacuation").getAsBoolean();
        boolean lockdown = settings.has("lockdown") && settings.get("lockdown").getAsBoolean();
        String mode = lockdown ? "lockdown" : evacuation ? "evacuation" : "none";
        for (String key : new String[]{"/api/v2/settings", "/api/v2/settings/emergency"}) {
            if (objects.containsKey(key)) {
                objects.get(key).addProperty("evacuation", evacuation);
                objects.get(key).addProperty("lockdown", lockdown);
            }
        }
        for (JsonObject door : byType("door")) {
            JsonObject state = state(door);
            JsonObject em = new JsonObject();
            em.addProperty("software", mode);
            em.addProperty("hardware", "none");
            state.add("emergency", em);
            state.remove("unlock_until");
            setLock(door, mode.equals("evacuation"));
            log("access.emergency." + mode, account, door, mode);
        }
    }

    private JsonObject log(String type, JsonObject account, JsonObject door, String detail) {
        JsonObject actor = new JsonObject();
        actor.addProperty("id", str(account, "user_id"));
        actor.addProperty("display_name", str(account, "username"));
        actor.addProperty("type", "user");
        JsonObject target = new JsonObject();
        target.addProperty("id", idOf(door));
        target.addProperty("display_name", str(door, "name"));
        target.addProperty("type", "door");
        JsonObject metadata = new JsonObject();
        metadata.add("actor", actor);
        metadata.add("target", target);
        metadata.add("door", target.deepCopy());
        metadata.addProperty("detail", detail);
        // a reader with a camera at the door keeps a snapshot of the unlock (collection "capture")
        for (JsonObject d : type.equals("access.door.unlock") ? collection("device").values() : new ArrayList<JsonObject>()) {
            if (idOf(door).equals(str(d, "location_id")) && d.has("capabilities")
                    && d.getAsJsonArray("capabilities").contains(new com.google.gson.JsonPrimitive("remote_view"))) {
                JsonObject capture = new JsonObject();
                String captureId = UUID.randomUUID().toString();
                capture.addProperty("id", captureId);
                capture.addProperty("type", "reader_capture");
                capture.addProperty("device_id", idOf(d));
                capture.addProperty("display_name", str(d, "name"));
                capture.addProperty("video_url", "/api/v2/captures/" + captureId + "/snapshot");
                capture.addProperty("thumbnail_url", "/api/v2/captures/" + captureId + "/snapshot");
                collection("capture").put(captureId, capture);
                metadata.add("reader_capture", capture.deepCopy());
                break;
            }
        }
        // the door's own device (the hub the readers connect to), through which the console acted
        for (JsonObject d : collection("device").values()) {
            if (idOf(door).equals(str(d, "location_id")) && !d.has("connected_uah_id")) {
                JsonObject device = new JsonObject();
                device.addProperty("id", idOf(d));
                device.addProperty("display_name", str(d, "name"));
                device.addProperty("type", str(d, "device_type"));
                metadata.add("device", device);
                break;
            }
        }
        JsonObject entry = new JsonObject();
        String id = UUID.randomUUID().toString();
        entry.addProperty("id", id);
        entry.addProperty("event_type", type);
        entry.addProperty("log_key", type);
        entry.addProperty("message", str(account, "username") + " " + type + " " + str(door, "name") + " (" + detail + ")");
        entry.add("metadata", metadata);
        entry.addProperty("published", System.currentTimeMillis());
        entry.addProperty("result", "ACCESS");
        entry.addProperty("topic", type.equals("access.door.unlock") ? "door_unlocks" : "admin_activity");
        // the same entry as the older log search answers it: {_id, _source: {actor, event, target, authentication}}
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("display_message", detail);
        event.addProperty("result", "ACCESS");
        event.addProperty("published", entry.get("published").getAsLong());
        JsonArray targets = new JsonArray();
        targets.add(target);
        // the door's hub is a target of its own (the log's readers take the hub from the targets)
        if (metadata.has("device")) targets.add(metadata.get("device").deepCopy());
        JsonObject authentication = new JsonObject();
        authentication.addProperty("credential_provider", "REMOTE_THROUGH_UAH");
        JsonObject source = new JsonObject();
        source.add("actor", actor);
        source.add("event", event);
        source.add("target", targets);
        source.add("authentication", authentication);
        entry.addProperty("_id", id);
        entry.add("_source", source);
        collection("system_log").put(id, entry);
        // the console tells the notification websocket of the new entry
        push("access.logs.add", "system_log", id, entry);
        return entry;
    }

    /**
     * The signed-in user's settings (collection "user_setting": the console's defaults without a user_id, the user's
     * own under "user/key"): a PUT stores the given settings; the notification settings are those tagged
     * "notification", as events (push_enabled for "yes"), muted_until (epoch seconds) and state.
     */
    private void userSettings(HttpExchange ex, String method, String path, JsonObject body, JsonObject account) throws IOException {
        Map<String, JsonObject> store = collection("user_setting");
        String user = str(account, "user_id");
        if (method.equals("PUT")) {
            for (JsonElement e : body.getAsJsonArray("items")) {
                JsonObject setting = e.getAsJsonObject().deepCopy();
                setting.addProperty("id", user + "/" + str(setting, "key"));
                setting.addProperty("user_id", user);
                store.put(idOf(setting), setting);
            }
            ok(ex, new JsonObject());
            return;
        }
        Map<String, JsonObject> mine = new LinkedHashMap<>();
        store.values().forEach(v -> { if (!v.has("user_id")) mine.put(str(v, "key"), v); });
        store.values().forEach(v -> { if (user.equals(str(v, "user_id"))) mine.put(str(v, "key"), v); });
        if (path.endsWith("/settings") && !path.contains("notifications")) {
            JsonArray list = new JsonArray();
            mine.values().forEach(list::add);
            ok(ex, list);
            return;
        }
        JsonObject events = new JsonObject();
        JsonObject bundle = new JsonObject();
        bundle.addProperty("muted_until", 0);
        bundle.addProperty("state", "on");
        for (JsonObject v : mine.values()) {
            if (!"notification".equals(str(v, "tag"))) continue;
            String key = str(v, "key");
            if (key.equals("muted_until")) bundle.addProperty(key, Long.parseLong(str(v, "value")));
            else if (key.equals("state")) bundle.addProperty(key, str(v, "value"));
            else events.add(key, StandInSupport.wrap("push_enabled", new com.google.gson.JsonPrimitive("yes".equals(str(v, "value")))));
        }
        bundle.add("events", events);
        ok(ex, bundle);
    }

    /** The log search's time bound [name] (or [other]), a time with offset (+01:00 or +0100), in epoch ms; [absent] when not sent. */
    private static long time(JsonObject body, String name, String other, long absent) {
        String value = body.has(name) && !body.get(name).isJsonNull() ? str(body, name)
            : body.has(other) && !body.get(other).isJsonNull() ? str(body, other) : null;
        return value == null ? absent : java.time.OffsetDateTime.parse(value,
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]")).toInstant().toEpochMilli();
    }

    /** The counts of [events] per [interval] ("6646s", "48m", "1h", "1d") from since to until, for the log's chart. */
    private static JsonArray buckets(JsonArray events, long since, long until, String interval) {
        long step = Long.parseLong(interval.substring(0, interval.length() - 1))
            * java.util.Map.of('s', 1000L, 'm', 60_000L, 'h', 3_600_000L, 'd', 86_400_000L).get(interval.charAt(interval.length() - 1));
        JsonArray buckets = new JsonArray();
        for (long key = since; key <= until; key += step) {
            int count = 0;
            for (JsonElement e : events) {
                long published = e.getAsJsonObject().get("published").getAsLong();
                if (published >= key && published < key + step) count++;
            }
            JsonObject bucket = new JsonObject();
            bucket.addProperty("key", key);
            bucket.addProperty("key_as_string", java.time.Instant.ofEpochMilli(key).toString());
            bucket.addProperty("doc_count", count);
            buckets.add(bucket);
        }
        return buckets;
    }

    /**
     * The older log search's filter: field eq "value" or field ne "value", joined by and / or and grouped in
     * parentheses; a field names a path in the entry's record, and a list on the path (the targets) matches by any of
     * its items. An empty filter is met by every entry.
     */
    private static final class LogFilter {
        private final List<String> tokens = new ArrayList<>();
        private int at;

        LogFilter(String filter) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(|\\)|\"[^\"]*\"|[^\\s()\"]+").matcher(filter);
            while (m.find()) tokens.add(m.group());
        }

        boolean meets(JsonElement record) {
            at = 0;
            return tokens.isEmpty() || anyOf(record);
        }

        private boolean anyOf(JsonElement record) {
            boolean met = allOf(record);
            while (at < tokens.size() && tokens.get(at).equals("or")) {
                at++;
                met |= allOf(record);
            }
            return met;
        }

        private boolean allOf(JsonElement record) {
            boolean met = condition(record);
            while (at < tokens.size() && tokens.get(at).equals("and")) {
                at++;
                met &= condition(record);
            }
            return met;
        }

        private boolean condition(JsonElement record) {
            if (tokens.get(at).equals("(")) {
                at++;
                boolean met = anyOf(record);
                at++; // ")"
                return met;
            }
            String[] path = tokens.get(at++).split("\\.");
            boolean negated = tokens.get(at++).equals("ne");
            String value = tokens.get(at++).replace("\"", "");
            return values(record, path, 0).contains(value) != negated;
        }

        private static List<String> values(JsonElement e, String[] path, int i) {
            List<String> found = new ArrayList<>();
            if (e == null || e.isJsonNull()) return found;
            if (e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) found.addAll(values(item, path, i));
            } else if (i == path.length) {
                if (e.isJsonPrimitive()) found.add(e.getAsString());
            } else if (e.isJsonObject()) {
                found.addAll(values(e.getAsJsonObject().get(path[i]), path, i + 1));
            }
            return found;
        }
    }

    /** A remote view of a reader (collection "remote_view", by channel), or null for no such device. */
    private JsonObject remoteView(String deviceId, JsonObject body) {
        if (collection("device").get(deviceId) == null) return null;
        JsonObject view = new JsonObject();
        view.addProperty("device_id", deviceId);
        view.add("vendor", body.get("vendor"));
        collection("remote_view").put(String.valueOf(str(body, "channel")), view);
        return view;
    }

    // ---- lists built from the location and device collections ----

    private List<JsonObject> byType(String type) {
        List<JsonObject> list = new ArrayList<>();
        collection("location").values().forEach(l -> {
            if (type.equals(str(l, "location_type"))) {
                if (type.equals("door")) state(l);
                list.add(l);
            }
        });
        return list;
    }

    private List<JsonObject> children(String type, String upId) {
        List<JsonObject> list = new ArrayList<>();
        byType(type).forEach(l -> { if (upId.equals(str(l, "up_id"))) list.add(l.deepCopy()); });
        return list;
    }

    private JsonArray devicesAt(String locationId) {
        JsonArray devices = new JsonArray();
        collection("device").values().forEach(d -> { if (locationId.equals(str(d, "location_id"))) devices.add(d); });
        return devices;
    }

    private JsonObject withDevices(JsonObject door) {
        JsonObject d = door.deepCopy();
        JsonArray groups = new JsonArray();
        JsonArray devices = devicesAt(idOf(door));
        if (devices.size() > 0) groups.add(devices);
        d.add("device_groups", groups);
        return d;
    }

    private JsonArray topology() {
        JsonArray buildings = new JsonArray();
        for (JsonObject b : byType("building")) {
            JsonObject building = b.deepCopy();
            JsonArray floors = new JsonArray();
            for (JsonObject floor : children("floor", idOf(b))) {
                JsonArray doors = new JsonArray();
                children("door", idOf(floor)).forEach(door -> doors.add(withDevices(door)));
                floor.add("doors", doors);
                floors.add(floor);
            }
            building.add("floors", floors);
            // the devices at no door: the adopted ones and, each on its own, the ones waiting to be adopted (first building)
            JsonArray groups = new JsonArray(), pending = new JsonArray();
            if (buildings.size() == 0) {
                JsonArray adopted = new JsonArray();
                collection("device").values().forEach(d -> {
                    if (str(d, "location_id") != null && !str(d, "location_id").isEmpty()) return;
                    JsonArray one = new JsonArray();
                    one.add(d);
                    if (Boolean.parseBoolean(str(d, "is_adopted"))) adopted.add(d); else pending.add(one);
                });
                if (adopted.size() > 0) groups.add(adopted);
            }
            building.add("device_groups", groups);
            building.add("pending_device_groups", pending);
            buildings.add(building);
        }
        return buildings;
    }

    /** Device configs from keys and values (key, value, key, value, ...). */
    private static JsonArray configs(String... keysAndValues) {
        JsonArray configs = new JsonArray();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            JsonObject config = new JsonObject();
            config.addProperty("key", keysAndValues[i]);
            config.addProperty("value", keysAndValues[i + 1]);
            config.addProperty("tag", "device_setting");
            configs.add(config);
        }
        return configs;
    }

    /** Sets the device's configs by key (the alias one also names the device, and a door hub's door), as the device settings ask. */
    private void configure(JsonObject device, JsonArray configs) {
        JsonArray held = device.has("configs") ? device.getAsJsonArray("configs") : new JsonArray();
        for (JsonElement c : configs) {
            String key = str(c.getAsJsonObject(), "key");
            for (int i = held.size() - 1; i >= 0; i--) {
                if (key != null && key.equals(str(held.get(i).getAsJsonObject(), "key"))) held.remove(i);
            }
            held.add(c.deepCopy());
            if ("alias".equals(key)) {
                device.add("alias", c.getAsJsonObject().get("value"));
                // a door hub (one that serves one door) names its door
                JsonObject door = door(String.valueOf(str(device, "location_id")));
                if (door != null && java.util.Arrays.asList("UAH", "UAH-DOOR", "UA-Hub-Door-Mini").contains(str(device, "device_type"))) {
                    door.add("name", c.getAsJsonObject().get("value"));
                }
            }
        }
        device.add("configs", held);
    }

    /**
     * Adopts the devices named in each request ({floor_name, door_name, devices: [{device_id, configs}]}): a
     * device waiting to be adopted becomes managed and connected; one unknown or adopted already fails.
     */
    private JsonObject adopt(JsonArray requests) {
        int success = 0, failed = 0;
        for (JsonElement request : requests) {
            JsonArray devices = request.getAsJsonObject().getAsJsonArray("devices");
            for (JsonElement param : devices == null ? new JsonArray() : devices) {
                JsonObject device = collection("device").get(str(param.getAsJsonObject(), "device_id"));
                if (device == null || Boolean.parseBoolean(str(device, "is_adopted"))) {
                    failed++;
                    continue;
                }
                device.addProperty("is_adopted", true);
                device.addProperty("is_managed", true);
                device.addProperty("is_connected", true);
                success++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        result.addProperty("failed", failed);
        return result;
    }

    /** The Devices tab's counts over the device collection: the total, each model (device_type) and each status. */
    private JsonObject deviceStats() {
        Map<String, Integer> models = new LinkedHashMap<>();
        int pending = 0, online = 0;
        for (JsonObject d : collection("device").values()) {
            models.merge(str(d, "device_type"), 1, Integer::sum);
            // online as the app reads it: a managed device by is_connected, another by is_online
            boolean isOnline = Boolean.parseBoolean(str(d, Boolean.parseBoolean(str(d, "is_managed")) ? "is_connected" : "is_online"));
            if (isOnline) online++;
            if (!Boolean.parseBoolean(str(d, "is_adopted")) && Boolean.parseBoolean(str(d, "is_online"))) pending++;
        }
        JsonArray modelStats = new JsonArray();
        models.forEach((type, count) -> {
            JsonObject m = new JsonObject();
            m.addProperty("device_type", type);
            m.addProperty("display_model", type);
            m.addProperty("source", "access");
            m.addProperty("count", count);
            modelStats.add(m);
        });
        JsonObject status = new JsonObject();
        status.addProperty("pending", pending);
        status.addProperty("online", online);
        status.addProperty("offline", collection("device").size() - online);
        status.addProperty("update_available", 0);
        status.addProperty("managed_by_other", 0);
        JsonObject overview = new JsonObject();
        overview.addProperty("total", collection("device").size());
        overview.addProperty("total_paired_cameras", 0);
        JsonObject stats = new JsonObject();
        stats.add("model_stats", modelStats);
        stats.add("status_stat", status);
        stats.add("overview_stat", overview);
        return stats;
    }

    private JsonObject dashboard() {
        JsonArray locations = new JsonArray();
        for (JsonObject door : byType("door")) locations.add(locationV2(door));
        return StandInSupport.wrap("locations", locations);
    }

    /** The dashboard's form of a door: its id, type, name, floor, extras, state and thumbnail, with its devices. */
    private JsonObject locationV2(JsonObject door) {
        JsonObject l = new JsonObject();
        l.addProperty("id", idOf(door));
        for (String k : new String[]{"location_type", "name", "up_id", "extras", "state", "thumbnail"}) l.add(k, door.get(k));
        JsonArray devices = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement d : devicesAt(idOf(door))) {
            JsonObject v2 = deviceV2(d, door);
            devices.add(v2);
            ids.add(idOf(v2));
        }
        l.add("device_ids", ids);
        l.add("devices", devices);
        return l;
    }

    /** The dashboard's form of a device: id, online, cap, and the state of the door it serves. */
    private static JsonObject deviceV2(JsonElement d, JsonObject door) {
        JsonObject v2 = d.getAsJsonObject().deepCopy();
        v2.addProperty("id", idOf(v2));
        v2.add("online", v2.get("is_online"));
        v2.add("cap", v2.get("capabilities"));
        JsonArray states = new JsonArray();
        states.add(door.get("state").deepCopy());
        v2.add("location_states", states);
        return v2;
    }

    // ---- helpers ----

    /** The credentials (licence plates) that a user holds. */
    private JsonArray userCredentials(String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject c : collection("credential").values()) {
            if (userId.equals(str(c, "user_id"))) list.add(c.deepCopy());
        }
        return list;
    }

    private Map<String, JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    static String singular(String name) {
        if (name.endsWith("ies")) return name.substring(0, name.length() - 3) + "y";
        if (name.endsWith("s") && !name.endsWith("ss")) return name.substring(0, name.length() - 1);
        return name;
    }

    static String idOf(JsonObject o) {
        String id = str(o, "unique_id");
        return id != null ? id : str(o, "id");
    }

    private static void merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue().deepCopy()));
    }

    private static JsonObject result(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("msg", "success");
        r.add("data", data);
        return r;
    }

    private static void ok(HttpExchange ex, JsonElement data) throws IOException {
        StandInSupport.send(ex, 200, result(data));
    }

    private static JsonObject paged(JsonArray list, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page_num", "0"));
        int size = Integer.parseInt(query.getOrDefault("page_size", "0"));
        JsonArray slice = list;
        if (page > 0 && size > 0) {
            slice = new JsonArray();
            for (int i = (page - 1) * size; i < list.size() && i < (long) page * size; i++) slice.add(list.get(i));
        }
        JsonObject r = result(slice);
        // an unpaged list is one whole page, so that page * num < total (more to load) is false
        r.addProperty("page", page > 0 && size > 0 ? page : 1);
        r.addProperty("num", page > 0 && size > 0 ? size : list.size());
        r.addProperty("total", list.size());
        return r;
    }

    private static void page(HttpExchange ex, JsonArray list, Map<String, String> query) throws IOException {
        StandInSupport.send(ex, 200, paged(list, query));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        StandInSupport.send(ex, 404, StandInSignIn.error("CODE_NOT_FOUND", "not found"));
    }
}

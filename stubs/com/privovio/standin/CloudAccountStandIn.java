/*
 * Stand-in for the vendor's cloud account service (account sign-in with its multi-factor steps, the
 * account profile and the account's list of consoles), which can't be had here. An HTTPS server on
 * 127.0.0.1 (port from -Dstandin.cloud.port or STANDIN_CLOUD_PORT, default 8444; certificate made at start).
 * The program's cloud hosts reach it through the setting that points them at this machine.
 *
 *   POST /api/login      {username or email, password, token, deviceToken}: 200 + the profile, cookie
 *                        UBIC_AUTH; 401 on a wrong password; 499 {codeS: MFA_AUTH_REQUIRED, data: {mfaCookie,
 *                        authenticators, user_email}} + cookie UBIC_2FA when the account has MFA: then
 *                        send token = the sms / e-mail / authenticator code or the recovery code.
 *   POST /api/mfa/challenge {id, mfaCookie, method: sms|email}   "sends" the code
 *   POST /api/mfa/push      {mfaCookie}   sends a push (approved at once if pushApproves, else through
 *                                          POST /api/mfa/push/approve {mfaCookie} from a signed-in session)
 *   POST /api/mfa/poll      {mfaCookie}   200 profile + UBIC_AUTH once approved, else 401 MFA_PUSH_PENDING
 *   POST /api/login-token {device_name, code_challenge} -> {token}; GET /api/login-token/{token} ->
 *                        {approved, jwt}; POST /api/login-token/{token}/approve (signed in), or approveLoginToken
 *                        (the account's user approving on another device); POST /api/login/jwt {token: jwt} signs in.
 *   GET|PUT /api/users/self   the profile (PUT merges, e.g. default_mfa);  POST /api/logout
 *   POST|DELETE /api/push/{app} {token}   registers or drops the account's push token for that app
 *   GET /api/devices, GET|DELETE /api/devices/{id}   the account's consoles (those its "consoles" names, or all
 *                        when it names none), which hold the console stand-in ("ip" "${console}" in the data
 *                        file becomes its host:port); DELETE removes the console.
 * Accounts and consoles come from the "cloud" part of standin/standin-data.json.
 */
package com.privovio.standin;

import static com.privovio.standin.StandInSupport.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CloudAccountStandIn {
    private final HttpsServer server;
    private final JsonObject data;
    private final JsonArray consoles;
    private final StandInSignIn signIn = new StandInSignIn("UBIC_AUTH", a -> a.getAsJsonObject("profile").deepCopy());
    private final Map<String, JsonObject> loginTokens = new ConcurrentHashMap<>(); // login token -> {approved, jwt}
    private final Map<String, JsonObject> jwts = new ConcurrentHashMap<>();        // jwt -> account
    private final Map<String, JsonObject> pushTokens = new ConcurrentHashMap<>();  // account uuid -> {app: [tokens]}
    private ConsoleStandIn console;

    private CloudAccountStandIn(int port, String consoleAddress) throws IOException {
        data = StandInSupport.loadData().getAsJsonObject("cloud");
        consoles = JsonParser.parseString(data.get("consoles").toString().replace("${console}", consoleAddress)).getAsJsonArray();
        server = StandInSupport.httpsServer(port);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                StandInSupport.send(ex, 500, error("SERVER_ERROR", e.toString()));
            }
        });
        server.start();
    }

    /** Starts the cloud stand-in on 127.0.0.1:port (0 picks a free port); its consoles point at consoleAddress. */
    public static CloudAccountStandIn start(int port, String consoleAddress) throws IOException {
        return new CloudAccountStandIn(port, consoleAddress);
    }

    /** Starts a console stand-in on consolePort and the cloud stand-in on port, listing that console. */
    public static CloudAccountStandIn startWithConsole(int port, int consolePort) throws IOException {
        ConsoleStandIn console = ConsoleStandIn.start(consolePort);
        CloudAccountStandIn cloud = start(port, console.address());
        cloud.console = console;
        return cloud;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public ConsoleStandIn console() {
        return console;
    }

    public void stop() {
        server.stop(0);
        if (console != null) console.stop();
    }

    /** Starts both stand-ins, the console first. */
    public static void main(String[] args) throws IOException {
        CloudAccountStandIn cloud = startWithConsole(StandInSupport.port("standin.cloud.port", "STANDIN_CLOUD_PORT", 8444),
                StandInSupport.port("standin.console.port", "STANDIN_CONSOLE_PORT", 8443));
        System.out.println("console stand-in on https://" + cloud.console.address());
        System.out.println("cloud account stand-in on https://127.0.0.1:" + cloud.port());
        System.out.println("certificate SHA-256 (for -Dunifi.trusted.certs): " + StandInSupport.fingerprint());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        JsonObject body = StandInSupport.body(ex);
        if (path.equals("/api/login")) {
            String name = str(body, "username") != null ? str(body, "username") : str(body, "email");
            if (name == null) name = str(body, "user");
            signIn.login(ex, account(name), body);
        } else if (path.equals("/api/mfa/challenge") || path.equals("/api/mfa/push")) {
            signIn.mfaSend(ex, body, path.endsWith("push"));
        } else if (path.equals("/api/mfa/poll")) {
            JsonObject profile = signIn.mfaPoll(ex, body);
            if (profile != null) StandInSupport.send(ex, 200, profile);
        } else if (path.equals("/api/login-token") && method.equals("POST")) {
            String token = newLoginToken(str(body, "device_name"));
            StandInSupport.send(ex, 200, StandInSupport.wrap("token", new com.google.gson.JsonPrimitive(token)));
        } else if (path.startsWith("/api/login-token/") && method.equals("GET")) {
            JsonObject state = loginTokens.get(path.substring("/api/login-token/".length()));
            if (state == null) StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown login token"));
            else StandInSupport.send(ex, 200, state);
        } else if (path.equals("/api/login/jwt")) {
            JsonObject account = jwts.remove(String.valueOf(str(body, "token")));
            if (account == null) StandInSupport.send(ex, 401, error("AUTHENTICATION_FAILED", "Invalid token"));
            else StandInSupport.send(ex, 200, signIn.signIn(ex, account, false));
        } else {
            signedIn(ex, method, path, body);
        }
    }

    /** The paths that need a signed-in session. */
    private void signedIn(HttpExchange ex, String method, String path, JsonObject body) throws IOException {
        JsonObject account = signIn.account(ex);
        if (account == null) {
            StandInSupport.send(ex, 401, error("AUTHENTICATION_FAILED", "Not signed in"));
        } else if (path.equals("/api/logout")) {
            signIn.signOut(ex);
            StandInSupport.send(ex, 200, new JsonObject());
        } else if (path.equals("/api/users/self")) {
            if (method.equals("PUT")) {
                body.entrySet().forEach(e -> account.getAsJsonObject("profile").add(e.getKey(), e.getValue()));
            }
            StandInSupport.send(ex, 200, account.get("profile"));
        } else if (path.equals("/api/mfa/push/approve")) {
            StandInSupport.send(ex, signIn.approvePush(str(body, "mfaCookie")) ? 200 : 404, new JsonObject());
        } else if (path.startsWith("/api/login-token/") && path.endsWith("/approve")) {
            JsonObject state = approve(path.substring("/api/login-token/".length(), path.length() - "/approve".length()), account);
            if (state == null) StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown login token"));
            else StandInSupport.send(ex, 200, state);
        } else if (path.startsWith("/api/push/") && (method.equals("POST") || method.equals("DELETE"))) {
            // the push token of one app on this account: kept, or dropped
            String app = path.substring("/api/push/".length());
            JsonObject tokens = pushTokens.computeIfAbsent(str(account.getAsJsonObject("profile"), "uuid"), k -> new JsonObject());
            if (!tokens.has(app)) tokens.add(app, new JsonArray());
            JsonArray list = tokens.getAsJsonArray(app);
            list.remove(body.get("token"));
            if (method.equals("POST") && body.has("token")) list.add(body.get("token"));
            StandInSupport.send(ex, 200, new JsonObject());
        } else if (path.equals("/api/devices")) {
            StandInSupport.send(ex, 200, consolesOf(account));
        } else if (path.startsWith("/api/devices/")) {
            String id = path.substring("/api/devices/".length());
            for (JsonElement found : consolesOf(account)) {
                if (id.equals(str(found.getAsJsonObject(), "id"))) {
                    if (method.equals("DELETE")) consoles.remove(found);
                    StandInSupport.send(ex, 200, found);
                    return;
                }
            }
            StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown console"));
        } else {
            StandInSupport.send(ex, 404, error("NOT_FOUND", path));
        }
    }

    /**
     * The account's user approves the login token shown on the new device, from a device where that account
     * is signed in (as POST /api/login-token/{token}/approve does); false if no such token or account.
     */
    public synchronized boolean approveLoginToken(String token, String email) {
        JsonObject account = account(email);
        return account != null && approve(token, account) != null;
    }

    /** A web page's sign-in asks for a login token (as POST /api/login-token does), to show it as a QR code. */
    public String newLoginToken(String deviceName) {
        String token = UUID.randomUUID().toString();
        JsonObject state = new JsonObject();
        state.addProperty("approved", false);
        state.addProperty("device_name", deviceName);
        loginTokens.put(token, state);
        return token;
    }

    /** Whether a signed-in user approved the login token. */
    public boolean loginTokenApproved(String token) {
        JsonObject state = loginTokens.get(token);
        return state != null && state.get("approved").getAsBoolean();
    }

    /** Marks the login token approved with a one-time JWT that signs the account in; null if unknown. */
    private JsonObject approve(String token, JsonObject account) {
        JsonObject state = loginTokens.get(token);
        if (state == null) return null;
        String jwt = UUID.randomUUID().toString();
        jwts.put(jwt, account);
        state.addProperty("approved", true);
        state.addProperty("jwt", jwt);
        return state;
    }

    /** The ids of the consoles the stand-in holds now. */
    public synchronized java.util.List<String> consoleIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        consoles.forEach(c -> ids.add(str(c.getAsJsonObject(), "id")));
        return ids;
    }

    /** The consoles the account's "consoles" names, or all of them when it names none. */
    private JsonArray consolesOf(JsonObject account) {
        JsonArray ids = account.getAsJsonArray("consoles");
        if (ids == null) return consoles;
        JsonArray out = new JsonArray();
        consoles.forEach(c -> {
            if (ids.contains(c.getAsJsonObject().get("id"))) out.add(c);
        });
        return out;
    }

    private JsonObject account(String name) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject();
            if (name != null && (name.equalsIgnoreCase(str(o, "email")) || name.equals(str(o, "username")))) return o;
        }
        return null;
    }

    private static JsonObject error(String code, String message) {
        return StandInSignIn.error(code, message);
    }
}

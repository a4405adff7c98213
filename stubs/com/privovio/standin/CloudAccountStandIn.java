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
 *                        {approved, jwt}; POST /api/login-token/{token}/approve (signed in); POST /api/login/jwt
 *                        {token: jwt} signs in.
 *   GET|PUT /api/users/self   the profile (PUT merges, e.g. default_mfa);  POST /api/logout
 *   GET /api/devices, GET|DELETE /api/devices/{id}   the account's consoles, which hold the console stand-in
 *                        ("ip" "${console}" in the data file becomes its host:port).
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
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();    // UBIC_AUTH -> account
    private final Map<String, JsonObject> mfaPending = new ConcurrentHashMap<>();  // mfaCookie -> account
    private final Map<String, JsonObject> deviceTokens = new ConcurrentHashMap<>(); // deviceToken -> account
    private final Map<String, JsonObject> loginTokens = new ConcurrentHashMap<>(); // login token -> {approved, jwt}
    private final Map<String, JsonObject> jwts = new ConcurrentHashMap<>();        // jwt -> account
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
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        JsonObject body = StandInSupport.body(ex);
        if (path.equals("/api/login")) {
            String name = str(body, "username") != null ? str(body, "username") : str(body, "email");
            if (name == null) name = str(body, "user");
            login(ex, account(name), body);
        } else if (path.equals("/api/mfa/challenge") || path.equals("/api/mfa/push")) {
            JsonObject account = mfaPending.get(String.valueOf(str(body, "mfaCookie")));
            if (account == null) {
                StandInSupport.send(ex, 401, error("MFA_AUTH_FAILED", "Unknown two-factor session"));
                return;
            }
            JsonObject mfa = account.getAsJsonObject("mfa");
            if (path.endsWith("push") && mfa.has("pushApproves") && mfa.get("pushApproves").getAsBoolean()) {
                account.addProperty("pushApproved", true);
            }
            StandInSupport.send(ex, 200, new JsonObject());
        } else if (path.equals("/api/mfa/poll")) {
            JsonObject account = mfaPending.get(String.valueOf(str(body, "mfaCookie")));
            if (account == null || !account.has("pushApproved")) {
                StandInSupport.send(ex, 401, error("MFA_PUSH_PENDING", "Push not approved yet"));
                return;
            }
            account.remove("pushApproved");
            mfaPending.remove(str(body, "mfaCookie"));
            StandInSupport.send(ex, 200, signIn(ex, account, true));
        } else if (path.equals("/api/login-token") && method.equals("POST")) {
            String token = UUID.randomUUID().toString();
            JsonObject state = new JsonObject();
            state.addProperty("approved", false);
            state.addProperty("device_name", str(body, "device_name"));
            loginTokens.put(token, state);
            StandInSupport.send(ex, 200, StandInSupport.wrap("token", new com.google.gson.JsonPrimitive(token)));
        } else if (path.startsWith("/api/login-token/") && method.equals("GET")) {
            JsonObject state = loginTokens.get(path.substring("/api/login-token/".length()));
            if (state == null) StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown login token"));
            else StandInSupport.send(ex, 200, state);
        } else if (path.equals("/api/login/jwt")) {
            JsonObject account = jwts.remove(String.valueOf(str(body, "token")));
            if (account == null) StandInSupport.send(ex, 401, error("AUTHENTICATION_FAILED", "Invalid token"));
            else StandInSupport.send(ex, 200, signIn(ex, account, false));
        } else {
            signedIn(ex, method, path, body);
        }
    }

    /** The paths that need a signed-in session. */
    private void signedIn(HttpExchange ex, String method, String path, JsonObject body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = StandInSupport.cookie(ex, "UBIC_AUTH");
        if (token == null && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
        JsonObject account = token == null ? null : sessions.get(token);
        if (account == null) {
            StandInSupport.send(ex, 401, error("AUTHENTICATION_FAILED", "Not signed in"));
        } else if (path.equals("/api/logout")) {
            sessions.remove(token);
            StandInSupport.send(ex, 200, new JsonObject());
        } else if (path.equals("/api/users/self")) {
            if (method.equals("PUT")) {
                body.entrySet().forEach(e -> account.getAsJsonObject("profile").add(e.getKey(), e.getValue()));
            }
            StandInSupport.send(ex, 200, account.get("profile"));
        } else if (path.equals("/api/mfa/push/approve")) {
            JsonObject pending = mfaPending.get(String.valueOf(str(body, "mfaCookie")));
            if (pending != null) pending.addProperty("pushApproved", true);
            StandInSupport.send(ex, pending == null ? 404 : 200, new JsonObject());
        } else if (path.startsWith("/api/login-token/") && path.endsWith("/approve")) {
            JsonObject state = loginTokens.get(path.substring("/api/login-token/".length(), path.length() - "/approve".length()));
            if (state == null) {
                StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown login token"));
                return;
            }
            String jwt = UUID.randomUUID().toString();
            jwts.put(jwt, account);
            state.addProperty("approved", true);
            state.addProperty("jwt", jwt);
            StandInSupport.send(ex, 200, state);
        } else if (path.equals("/api/devices")) {
            StandInSupport.send(ex, 200, consoles);
        } else if (path.startsWith("/api/devices/")) {
            String id = path.substring("/api/devices/".length());
            for (int i = 0; i < consoles.size(); i++) {
                if (id.equals(str(consoles.get(i).getAsJsonObject(), "id"))) {
                    JsonElement found = method.equals("DELETE") ? consoles.remove(i) : consoles.get(i);
                    StandInSupport.send(ex, 200, found);
                    return;
                }
            }
            StandInSupport.send(ex, 404, error("NOT_FOUND", "Unknown console"));
        } else {
            StandInSupport.send(ex, 404, error("NOT_FOUND", path));
        }
    }

    private JsonObject account(String name) {
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            JsonObject o = a.getAsJsonObject();
            if (name != null && (name.equalsIgnoreCase(str(o, "email")) || name.equals(str(o, "username")))) return o;
        }
        return null;
    }

    private void login(HttpExchange ex, JsonObject account, JsonObject body) throws IOException {
        if (account == null || !str(account, "password").equals(str(body, "password"))) {
            StandInSupport.send(ex, 401, error("AUTHENTICATION_FAILED_INVALID_CREDENTIALS", "Invalid username or password"));
            return;
        }
        JsonObject mfa = account.getAsJsonObject("mfa");
        String code = str(body, "token");
        if (mfa != null && deviceTokens.get(String.valueOf(str(body, "deviceToken"))) != account) {
            if (code == null || code.isEmpty()) {
                String cookie = UUID.randomUUID().toString();
                mfaPending.put(cookie, account);
                JsonObject d = new JsonObject();
                d.addProperty("mfaCookie", cookie);
                d.add("authenticators", mfa.get("authenticators"));
                d.addProperty("user_email", str(account, "email"));
                JsonObject err = error("MFA_AUTH_REQUIRED", "Two-factor authentication required");
                err.add("data", d);
                ex.getResponseHeaders().add("Set-Cookie", "UBIC_2FA=" + cookie + "; Path=/; Secure; HttpOnly");
                StandInSupport.send(ex, 499, err);
                return;
            }
            if (!code.equals(str(mfa, "code")) && !code.equals(str(mfa, "recoveryCode"))) {
                StandInSupport.send(ex, 401, error("MFA_AUTH_FAILED", "Invalid two-factor code"));
                return;
            }
        }
        StandInSupport.send(ex, 200, signIn(ex, account, mfa != null));
    }

    private JsonObject signIn(HttpExchange ex, JsonObject account, boolean withDeviceToken) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", "UBIC_AUTH=" + token + "; Path=/; Secure; HttpOnly");
        ex.getResponseHeaders().set("X-Auth-Token", token);
        JsonObject profile = account.getAsJsonObject("profile").deepCopy();
        if (withDeviceToken) {
            String deviceToken = UUID.randomUUID().toString();
            deviceTokens.put(deviceToken, account);
            profile.addProperty("deviceToken", deviceToken);
        }
        return profile;
    }

    private static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", -1);
        e.addProperty("codeS", code);
        e.addProperty("message", message);
        return e;
    }
}

/*
 * Stand-in support: the sign-in both stand-ins share (the site console's local sign-in and the vendor's cloud
 * account sign-in, neither of which can be had here): password check, the second step (a code sent by SMS
 * or e-mail, an authenticator code, a recovery code, or a push the account approves), the device token that
 * spares the second step next time, and the session cookie.
 *
 * An account (from standin-data.json) has "password" and, when it asks for a second step, "mfa":
 * {code, recoveryCode, pushApproves, authenticators: [{id, type: email|sms|push|totp, ...}]}.
 */
package com.privovio.standin;

import static com.privovio.standin.StandInSupport.str;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class StandInSignIn {
    private final String sessionCookie;
    private final Function<JsonObject, JsonObject> profile;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();     // session cookie -> account
    private final Map<String, JsonObject> mfaPending = new ConcurrentHashMap<>();   // mfaCookie -> account
    private final Map<String, JsonObject> deviceTokens = new ConcurrentHashMap<>(); // deviceToken -> account
    private final Set<String> pushApproved = ConcurrentHashMap.newKeySet();          // mfaCookies

    /** sessionCookie: the cookie that carries the session; profile: what a sign-in answers for an account. */
    StandInSignIn(String sessionCookie, Function<JsonObject, JsonObject> profile) {
        this.sessionCookie = sessionCookie;
        this.profile = profile;
    }

    /** The signed-in account of a request (session cookie or "Authorization: Bearer"), or null. */
    JsonObject account(HttpExchange ex) {
        String token = token(ex);
        return token == null ? null : sessions.get(token);
    }

    String token(HttpExchange ex) {
        String token = StandInSupport.cookie(ex, sessionCookie);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return token == null && auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : token;
    }

    void signOut(HttpExchange ex) {
        String token = token(ex);
        if (token != null) sessions.remove(token);
    }

    /** Password, then the second step when the account asks for one: 200 profile, 401, or 499 MFA_AUTH_REQUIRED. */
    void login(HttpExchange ex, JsonObject account, JsonObject body) throws IOException {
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

    /** Opens a session: sets the session cookie and a CSRF header, answers the profile (+ deviceToken). */
    JsonObject signIn(HttpExchange ex, JsonObject account, boolean withDeviceToken) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", sessionCookie + "=" + token + "; Path=/; Secure; HttpOnly");
        ex.getResponseHeaders().set("X-CSRF-Token", UUID.randomUUID().toString());
        JsonObject p = profile.apply(account);
        if (withDeviceToken) {
            String deviceToken = UUID.randomUUID().toString();
            deviceTokens.put(deviceToken, account);
            p.addProperty("deviceToken", deviceToken);
        }
        return p;
    }

    /** "Sends" a code (the account's fixed code) or a push, which is approved at once if pushApproves. */
    void mfaSend(HttpExchange ex, JsonObject body, boolean push) throws IOException {
        String cookie = String.valueOf(str(body, "mfaCookie"));
        JsonObject account = mfaPending.get(cookie);
        if (account == null) {
            StandInSupport.send(ex, 401, error("MFA_AUTH_FAILED", "Unknown two-factor session"));
            return;
        }
        JsonObject mfa = account.getAsJsonObject("mfa");
        if (push && mfa.has("pushApproves") && mfa.get("pushApproves").getAsBoolean()) pushApproved.add(cookie);
        StandInSupport.send(ex, 200, new JsonObject());
    }

    /** A signed-in session approves the push of a pending sign-in. */
    boolean approvePush(String mfaCookie) {
        boolean pending = mfaPending.containsKey(String.valueOf(mfaCookie));
        if (pending) pushApproved.add(mfaCookie);
        return pending;
    }

    /** The signed-in profile once the push is approved, else null (and the 401 MFA_PUSH_PENDING is sent). */
    JsonObject mfaPoll(HttpExchange ex, JsonObject body) throws IOException {
        String cookie = String.valueOf(str(body, "mfaCookie"));
        JsonObject account = mfaPending.get(cookie);
        if (account == null || !pushApproved.remove(cookie)) {
            StandInSupport.send(ex, 401, error("MFA_PUSH_PENDING", "Push not approved yet"));
            return null;
        }
        mfaPending.remove(cookie);
        return signIn(ex, account, true);
    }

    static JsonObject error(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", -1);
        e.addProperty("codeS", code);
        e.addProperty("msg", message);
        e.addProperty("message", message);
        return e;
    }
}

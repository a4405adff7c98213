// Stand-in for the console SDK's com.ui.unifi.core.sso.SsoClient (SDK not served): the cloud account sign-in.
// It speaks HTTPS through OkHttp to the Environment's cloud address (the cloud stand-in on this machine):
// POST /api/login (499 = a second step is needed: TwoFaRequiredException), /api/mfa/challenge|push|poll,
// GET /api/users/self, POST /api/logout, and the sign-in by login token (/api/login-token…, /api/login/jwt).
// The session cookie's value is kept as the SDK storage's uiAuthToken.
package com.ui.unifi.core.sso

import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.ui.unifi.core.sso.models.LoginTokenApprovalResult
import com.ui.unifi.core.sso.models.SsoUser
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.sso.models.TwoFaRequiredResponse
import com.ui.unifi.core.storage.UcoreStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class SsoClient(
    private val environment: Environment,
    private val storage: UcoreStorage,
    private val okHttpClient: OkHttpClient,
) {
    @Volatile
    private var mfaCookie: String? = null

    /** The second-step cookie the cloud sets once this device is trusted. */
    @Volatile
    internal var twoFaCookie: String? = null
        private set

    /** The session cookie's value while signed in. */
    val uiAuthToken: String? get() = storage.uiAuthToken

    /** The signed-in account's profile. */
    val user: Single<SsoUser> = Single.fromCallable { call("GET", "/api/users/self", null).use { it.toUser() } }
        .subscribeOn(Schedulers.io())

    fun signIn(username: String, password: String, token: String? = null, sendDefaultMfa: Boolean = false): Single<SsoUser> =
        Single.fromCallable {
            val body = buildJsonObject {
                put(if ('@' in username) "email" else "username", username)
                put("password", password)
                token?.let { put("token", it) }
                put("rememberMe", true)
            }
            val response = okHttpClient.newCall(request("POST", "/api/login", body)).execute()
            response.use {
                when (it.code) {
                    401, 403 -> throw UnauthorisedException(cause = ApiRequestException(it.code, it.body?.string()))
                    MFA_REQUIRED -> throw twoFaRequired(it, sendDefaultMfa)
                }
                it.toUser()
            }
        }.subscribeOn(Schedulers.io())

    fun sendOneTimePassword(authenticator: TwoFaAuthenticator): Completable = Completable.fromAction {
        call("POST", "/api/mfa/challenge", buildJsonObject {
            put("id", authenticator.id)
            put("mfaCookie", mfaCookie.orEmpty())
            put("method", if (authenticator is TwoFaAuthenticator.Sms) "sms" else "email")
        }).close()
    }.subscribeOn(Schedulers.io())

    fun sendMfaPushNotification(): Completable = Completable.fromAction {
        call("POST", "/api/mfa/push", buildJsonObject { put("mfaCookie", mfaCookie.orEmpty()) }).close()
    }.subscribeOn(Schedulers.io())

    /** Signed in once the push was approved; fails with ApiRequestException (401) while it waits. */
    fun mfaPollLogin(password: String? = null): Single<SsoUser> = Single.fromCallable {
        call("POST", "/api/mfa/poll", buildJsonObject { put("mfaCookie", mfaCookie.orEmpty()) }).use { it.toUser() }
    }.subscribeOn(Schedulers.io())

    /** Fails with UnauthorisedException when the stored session is no longer valid. */
    fun checkCredentials(): Completable = user.ignoreElement()

    /** Drops the session on this side only: the account stays signed in at the cloud (another app may share it). */
    fun clearSession() {
        storage.uiAuthToken = null
        storage.sessionCookies = null
    }

    /** Signs the session out at the cloud, then drops it here. */
    fun logOut() {
        val token = storage.uiAuthToken
        clearSession()
        if (token != null) {
            runCatching { okHttpClient.newCall(request("POST", "/api/logout", JsonObject(emptyMap()), token)).execute().close() }
        }
    }

    /** Starts a sign-in that another signed-in device approves; answers the login token. */
    fun createLoginToken(deviceName: String): Single<String> = Single.fromCallable {
        call("POST", "/api/login-token", buildJsonObject {
            put("device_name", deviceName)
            put("code_challenge", storage.pkceCodeVerifier.orEmpty())
        }).use { it.json()["token"]?.jsonPrimitive?.contentOrNull.orEmpty() }
    }.subscribeOn(Schedulers.io())

    /** Asks every [TOKEN_POLL_MS] until the token is approved on another device, canceled or expired. */
    fun pollLoginTokenApproval(token: String): Single<LoginTokenApprovalResult> = Maybe.fromCallable<LoginTokenApprovalResult> {
        try {
            val answer = call("GET", "/api/login-token/$token", null).use { it.json() }
            when {
                answer["approved"]?.jsonPrimitive?.booleanOrNull == true ->
                    LoginTokenApprovalResult.Approved(answer["jwt"]?.jsonPrimitive?.contentOrNull.orEmpty())
                answer["canceled"]?.jsonPrimitive?.booleanOrNull == true -> LoginTokenApprovalResult.Canceled
                else -> null
            }
        } catch (e: ApiRequestException) {
            if (e.statusCode == 404 || e.statusCode == 410) LoginTokenApprovalResult.Expired else LoginTokenApprovalResult.Error(e)
        }
    }.repeatWhen { it.delay(TOKEN_POLL_MS, TimeUnit.MILLISECONDS) }.firstOrError().subscribeOn(Schedulers.io())

    fun setupTokenLogin(token: String): Completable = Completable.fromAction {
        call("GET", "/api/login-token/$token", null).close()
    }.subscribeOn(Schedulers.io())

    fun approveTokenLogin(token: String): Completable = Completable.fromAction {
        call("POST", "/api/login-token/$token/approve", JsonObject(emptyMap())).close()
    }.subscribeOn(Schedulers.io())

    fun jwtLogin(jwt: String): Single<SsoUser> = Single.fromCallable {
        call("POST", "/api/login/jwt", buildJsonObject { put("token", jwt) }).use { it.toUser() }
    }.subscribeOn(Schedulers.io())

    private fun twoFaRequired(response: Response, sendDefaultMfa: Boolean): TwoFaRequiredException {
        keepCookies(response)
        val data = response.body?.string()?.let { json.parseToJsonElement(it).jsonObject["data"]?.jsonObject }
        val twoFa = data?.let(TwoFaRequiredResponse::fromJson)
        mfaCookie = twoFa?.mfaCookie
        if (sendDefaultMfa) {
            when (val default = twoFa?.defaultAuthenticator) {
                is TwoFaAuthenticator.Sms, is TwoFaAuthenticator.Email -> sendOneTimePassword(default).blockingAwait()
                is TwoFaAuthenticator.Push -> sendMfaPushNotification().blockingAwait()
                else -> Unit
            }
        }
        return TwoFaRequiredException(twoFa)
    }

    private fun call(method: String, path: String, body: JsonObject?): Response {
        val response = okHttpClient.newCall(request(method, path, body)).execute()
        if (response.code == 401 || response.code == 403) {
            response.use { throw UnauthorisedException(cause = ApiRequestException(it.code, it.body?.string())) }
        }
        if (!response.isSuccessful) {
            response.use { throw ApiRequestException(it.code, it.body?.string()) }
        }
        keepCookies(response)
        return response
    }

    private fun request(method: String, path: String, body: JsonObject?, token: String? = storage.uiAuthToken): Request {
        val cookies = listOfNotNull(token?.let { "$AUTH_COOKIE=$it" }, twoFaCookie?.let { "$TWO_FA_COOKIE=$it" })
        return Request.Builder()
            .url(environment.cloudUrl + path)
            .method(method, body?.toString()?.toRequestBody(JSON))
            .apply { if (cookies.isNotEmpty()) header("Cookie", cookies.joinToString("; ")) }
            .build()
    }

    private fun keepCookies(response: Response) {
        response.headers("Set-Cookie").map { it.substringBefore(';') }.forEach {
            when (it.substringBefore('=')) {
                AUTH_COOKIE -> {
                    storage.uiAuthToken = it.substringAfter('=')
                    storage.sessionCookies = it
                }
                TWO_FA_COOKIE -> twoFaCookie = it.substringAfter('=')
            }
        }
    }

    private fun Response.json(): JsonObject = json.parseToJsonElement(body?.string().orEmpty()).jsonObject

    private fun Response.toUser(): SsoUser {
        keepCookies(this)
        return json.decodeFromString(SsoUser.serializer(), body?.string().orEmpty()).also {
            storage.ssoId = it.uuid
            storage.ssoEmail = it.email
            storage.ssoUsername = it.username
        }
    }

    private companion object {
        const val MFA_REQUIRED = 499
        const val TOKEN_POLL_MS = 1000L
        const val AUTH_COOKIE = "UBIC_AUTH"
        const val TWO_FA_COOKIE = "UBIC_2FA"
        val JSON = "application/json; charset=utf-8".toMediaType()
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
    }
}

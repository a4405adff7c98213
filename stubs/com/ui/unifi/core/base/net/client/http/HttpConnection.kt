// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.http.HttpConnection (SDK not served): the
// direct connection to a console on the local network. It speaks HTTP(S) through OkHttp to the address given:
// it signs in (POST /api/auth/login with user name and password, or the console's NCA token as a bearer token),
// keeps the session cookie and CSRF token, reads GET /api/system, and sends the app's requests as they come.
// A sign-in that needs a second step (499) fails with TwoFaRequiredException; the step goes through
// /api/auth/mfa/challenge (code by sms or e-mail), /api/auth/mfa/push and /api/auth/mfa/poll.
package com.ui.unifi.core.base.net.client.http

import com.ui.unifi.core.base.net.client.BaseConnection
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.client.SocketOpenException
import com.ui.unifi.core.base.net.client.http.models.MfaPollResponse
import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.sso.models.TwoFaRequiredResponse
import com.ui.unifi.core.storage.UcoreStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.TimeUnit

class HttpConnection(
    deviceId: String,
    val host: String,
    val macAddress: String,
    private val credentials: Credentials,
    storage: UcoreStorage,
    private val okHttpClient: OkHttpClient,
    connectionEventListener: Connection.ConnectionEventListener? = null
) : BaseConnection(deviceId, storage, connectionEventListener) {

    sealed class Credentials {
        data class Password(
            val username: String,
            val password: String,
            val twoFaToken: String? = null,
            val sendDefaultMfa: Boolean = false
        ) : Credentials()

        data class NcaToken(val token: String) : Credentials()
    }

    /** The console's address; a host without a scheme is reached over HTTPS. */
    val baseUrl: String = if (host.startsWith("http://") || host.startsWith("https://")) host.trimEnd('/') else "https://$host"

    /** The cookies the console set (session TOKEN, the second step's UBIC_2FA), by name. */
    private val cookies = java.util.concurrent.ConcurrentHashMap<String, String>()

    @Volatile
    private var mfaCookie: String? = null

    @Volatile
    private var csrfToken: String? = null

    private val dataClient = HttpDataClient()

    override fun connect(): Flowable<Connection> =
        Single.fromCallable { signIn(); this as Connection }.subscribeOn(Schedulers.io()).toFlowable()

    override fun disconnect() {
        cookies.clear()
        csrfToken = null
    }

    override fun observeSystemInfo(): Flowable<SystemInfo> =
        dataClient.request("/api/system", RequestMethod.GET, null, emptyMap())
            .map { json.decodeFromString(SystemInfo.serializer(), String(it, Charsets.UTF_8)) }
            .toFlowable()

    override fun getDataClient(controllerType: ControllerType): Single<out Connection.DataClient> = Single.just(dataClient)

    private fun signIn() {
        when (credentials) {
            is Credentials.Password -> {
                val body = buildJsonObject {
                    put("username", credentials.username)
                    put("password", credentials.password)
                    credentials.twoFaToken?.let { put("token", it) }
                    put("rememberMe", true)
                }.toString()
                val request = Request.Builder()
                    .url("$baseUrl/api/auth/login")
                    .post(body.toRequestBody(JSON))
                    .build()
                okHttpClient.newCall(request).execute().use { response ->
                    if (response.code == 401 || response.code == 403) {
                        throw UnauthorisedException(cause = ApiRequestException(response.code, response.body?.string()))
                    }
                    if (response.code == MFA_REQUIRED) {
                        keepSession(response)
                        val data = response.body?.string()?.let { json.parseToJsonElement(it).jsonObject["data"]?.jsonObject }
                        val twoFa = data?.let(TwoFaRequiredResponse::fromJson)
                        mfaCookie = twoFa?.mfaCookie
                        if (credentials.sendDefaultMfa) {
                            when (val default = twoFa?.defaultAuthenticator) {
                                is TwoFaAuthenticator.Sms, is TwoFaAuthenticator.Email -> sendOneTimePassword(default).blockingAwait()
                                is TwoFaAuthenticator.Push -> sendMfaPushNotification().blockingAwait()
                                else -> Unit
                            }
                        }
                        throw TwoFaRequiredException(twoFa)
                    }
                    response.requireSuccess()
                    keepSession(response)
                }
            }
            is Credentials.NcaToken -> {
                // The token is checked by the first authorised request.
                val request = Request.Builder().url("$baseUrl/api/system").get().withSession().build()
                okHttpClient.newCall(request).execute().use { response ->
                    if (response.code == 401 || response.code == 403) {
                        throw InvalidNcaTokenException(ApiRequestException(response.code, response.body?.string()))
                    }
                    response.requireSuccess()
                    keepSession(response)
                }
            }
        }
    }

    /** Sends the second step's code to [authenticator] (sms or e-mail). */
    fun sendOneTimePassword(authenticator: TwoFaAuthenticator): Completable = Completable.fromAction {
        val method = if (authenticator is TwoFaAuthenticator.Sms) "sms" else "email"
        mfaCall("/api/auth/mfa/challenge", buildJsonObject {
            put("id", authenticator.id)
            put("mfaCookie", mfaCookie.orEmpty())
            put("method", method)
        }).close()
    }.subscribeOn(Schedulers.io())

    /** Asks the account's phone to approve this sign-in; pollMfaLogin then waits for it. */
    fun sendMfaPushNotification(): Completable = Completable.fromAction {
        mfaCall("/api/auth/mfa/push", buildJsonObject {
            put("mfaCookie", mfaCookie.orEmpty())
            put("method", "push")
        }).close()
    }.subscribeOn(Schedulers.io())

    /** Succeeds, signed in, once the push was approved; fails with ApiRequestException (401) while it waits. */
    fun pollMfaLogin(): Single<MfaPollResponse> = Single.fromCallable {
        mfaCall("/api/auth/mfa/poll", buildJsonObject { put("mfaCookie", mfaCookie.orEmpty()) }).use { response ->
            keepSession(response)
            json.decodeFromString(MfaPollResponse.serializer(), response.body?.string().orEmpty())
        }
    }.subscribeOn(Schedulers.io())

    private fun mfaCall(path: String, body: JsonObject): Response {
        val request = Request.Builder().url(baseUrl + path).post(body.toString().toRequestBody(JSON)).withSession().build()
        val response = okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            response.use { throw ApiRequestException(it.code, it.body?.string()) }
        }
        return response
    }

    private fun keepSession(response: Response) {
        response.headers("Set-Cookie").map { it.substringBefore(';') }.filter { '=' in it }.forEach {
            cookies[it.substringBefore('=')] = it.substringAfter('=')
        }
        cookies[SESSION_COOKIE]?.let { storage.sessionCookies = "$SESSION_COOKIE=$it" }
        (response.header("X-Updated-CSRF-Token") ?: response.header("X-CSRF-Token"))?.let { csrfToken = it }
    }

    private fun Request.Builder.withSession(): Request.Builder = apply {
        if (cookies.isNotEmpty()) header("Cookie", cookies.entries.joinToString("; ") { "${it.key}=${it.value}" })
        csrfToken?.let { header("X-CSRF-Token", it) }
        (credentials as? Credentials.NcaToken)?.let { header("Authorization", "Bearer ${it.token}") }
    }

    private fun Response.requireSuccess() {
        if (!isSuccessful) throw ApiRequestException(code, body?.string())
    }

    private inner class HttpDataClient : Connection.DataClient {

        override fun request(path: String, method: RequestMethod, body: String?, headers: Map<String, HeaderValue>): Single<ByteArray> =
            call(path, method, body?.toRequestBody(JSON), headers)

        override fun request(
            path: String,
            method: RequestMethod,
            body: ByteArray,
            headers: Map<String, HeaderValue>,
            contentType: String
        ): Single<ByteArray> =
            call(path, method, body.toRequestBody(contentType.ifEmpty { "application/octet-stream" }.toMediaType()), headers)

        override fun download(
            path: String,
            method: RequestMethod,
            jsonBody: String?,
            headers: Map<String, HeaderValue>,
            byteChannel: WritableByteChannel
        ): Flowable<Connection.DataClient.DownloadProgress> = Flowable.create<Connection.DataClient.DownloadProgress>({ emitter ->
            execute(path, method, jsonBody?.toRequestBody(JSON), headers).use { response ->
                response.requireSuccess()
                val responseBody = response.body ?: return@use
                val length = responseBody.contentLength()
                val buffer = ByteArray(DOWNLOAD_BUFFER)
                var total = 0L
                responseBody.byteStream().use { input ->
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        byteChannel.write(ByteBuffer.wrap(buffer, 0, read))
                        total += read
                        emitter.onNext(Connection.DataClient.DownloadProgress(total, length))
                    }
                }
            }
            emitter.onComplete()
        }, io.reactivex.rxjava3.core.BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())

        override fun observableWebSocket(path: String, extraBinme: Boolean, timeoutMillis: Long): Single<ObservableWebSocket> =
            Single.create { emitter ->
                val url = if ("://" in path) path else baseUrl.replaceFirst("http", "ws") + (if (path.startsWith("/")) path else "/$path")
                val client = if (timeoutMillis > 0) okHttpClient.newBuilder().pingInterval(timeoutMillis, TimeUnit.MILLISECONDS).build() else okHttpClient
                val socket = OkHttpObservableWebSocket()
                val request = Request.Builder().url(url).withSession().build()
                client.newWebSocket(request, socket.listener(onOpen = { emitter.onSuccess(socket) }, onFailure = {
                    emitter.tryOnError(SocketOpenException("Can't open websocket $path", it))
                }))
            }

        private fun call(path: String, method: RequestMethod, body: RequestBody?, headers: Map<String, HeaderValue>): Single<ByteArray> =
            Single.fromCallable {
                execute(path, method, body, headers).use { response ->
                    val bytes = response.body?.bytes() ?: ByteArray(0)
                    if (!response.isSuccessful) throw ApiRequestException(response.code, String(bytes, Charsets.UTF_8))
                    bytes
                }
            }.subscribeOn(Schedulers.io())

        private fun execute(path: String, method: RequestMethod, body: RequestBody?, headers: Map<String, HeaderValue>): Response {
            val builder = Request.Builder().url(baseUrl + (if (path.startsWith("/")) path else "/$path")).withSession()
            var client = okHttpClient
            headers.forEach { (name, value) ->
                // The SDK's timeout headers set the call's read timeout (in seconds) and are not sent.
                if (name == READ_TIMEOUT_HEADER) {
                    client = client.newBuilder().readTimeout(value.text.toLong(), TimeUnit.SECONDS).build()
                } else {
                    builder.header(name, value.text)
                }
            }
            val requestBody = body ?: if (method == RequestMethod.GET || method == RequestMethod.HEAD) null else ByteArray(0).toRequestBody(null)
            builder.method(method.name, requestBody)
            return client.newCall(builder.build()).execute().also { response ->
                (response.header("X-Updated-CSRF-Token"))?.let { csrfToken = it }
            }
        }
    }

    /** A websocket through OkHttp: messages into a processor, the state into a behaviour subject. */
    private class OkHttpObservableWebSocket : ObservableWebSocket {
        private val messages = io.reactivex.rxjava3.processors.PublishProcessor.create<ByteBuffer>()
        private val states = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(ObservableWebSocket.State.CLOSED)
        private var socket: WebSocket? = null

        fun listener(onOpen: () -> Unit, onFailure: (Throwable) -> Unit) = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                socket = webSocket
                states.onNext(ObservableWebSocket.State.OPEN)
                onOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) = messages.onNext(ByteBuffer.wrap(text.toByteArray()))

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) = messages.onNext(bytes.asByteBuffer())

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                states.onNext(ObservableWebSocket.State.CLOSED)
                messages.onComplete()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                states.onNext(ObservableWebSocket.State.CLOSED)
                if (socket == null) onFailure(t) else messages.onError(t)
            }
        }

        override fun data(): Flowable<ByteBuffer> = messages.onBackpressureBuffer()

        override fun state(): io.reactivex.rxjava3.core.Observable<ObservableWebSocket.State> = states.distinctUntilChanged()

        override fun send(bytes: ByteArray): Boolean = socket?.send(bytes.toByteString()) ?: false

        override fun send(text: String): Boolean = socket?.send(text) ?: false

        override fun close() {
            socket?.close(NORMAL_CLOSURE, null)
            states.onNext(ObservableWebSocket.State.CLOSED)
        }
    }

    companion object {
        private const val NORMAL_CLOSURE = 1000
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private const val DOWNLOAD_BUFFER = 64 * 1024
        private const val MFA_REQUIRED = 499
        private const val SESSION_COOKIE = "TOKEN"
        const val READ_TIMEOUT_HEADER = "TimeoutHeaders.READ_TIMEOUT"
        internal val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
    }
}

// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.Connection (SDK not served): one route to a
// console (direct HTTPS or remote relay), its system info and its per-application data clients.
package com.ui.unifi.core.base.net.client

import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.utils.HeaderValue
import com.ui.unifi.core.base.net.models.user.User
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.nio.channels.WritableByteChannel

interface Connection {
    val deviceId: String

    /** Signs in and emits this connection once it can be used. */
    fun connect(): Flowable<Connection>

    fun disconnect()

    fun observeSystemInfo(): Flowable<SystemInfo>

    fun getDataClient(controllerType: ControllerType): Single<out DataClient>

    /** The console account signed in on this connection. */
    fun getUCoreUser(): Single<User> = getDataClient(ControllerType.USERS)
        .flatMap { it.request("/api/users/self", RequestMethod.GET, null, emptyMap()) }
        .map { userJson.decodeFromString(User.serializer(), String(it, Charsets.UTF_8)) }

    /** A step of a connection's set-up, reported to its ConnectionEventListener. */
    interface ConnectionEvent

    fun interface ConnectionEventListener {
        fun onConnectionEvent(event: ConnectionEvent)
    }

    /** Requests to one application on the console; paths are absolute on the console. */
    interface DataClient {
        fun request(path: String, method: RequestMethod, body: String?, headers: Map<String, HeaderValue>): Single<ByteArray>

        /** The answer's body of [path] (relative to the console's root); null headers send none. */
        fun fetch(path: String, method: RequestMethod, body: String? = null, headers: Map<String, HeaderValue>? = null): Single<ByteArray> =
            request(path, method, body, headers.orEmpty())

        /** The media streams of this route: only a console's remote (WebRTC) route carries them, none over HTTP. */
        val mediaStreamController: MediaStreamController?
            get() = null

        fun request(
            path: String,
            method: RequestMethod,
            body: ByteArray,
            headers: Map<String, HeaderValue>,
            contentType: String
        ): Single<ByteArray>

        fun download(
            path: String,
            method: RequestMethod,
            jsonBody: String?,
            headers: Map<String, HeaderValue>,
            byteChannel: WritableByteChannel
        ): Flowable<DownloadProgress>

        /** Opens a websocket on [path]; fails with SocketOpenException when the console refuses it. */
        fun observableWebSocket(path: String, extraBinme: Boolean = false, timeoutMillis: Long = 0L): Single<ObservableWebSocket>

        /** Opens a websocket on [url] (a path on the console, or a full address the console gave). */
        fun observableWebSocket(url: String, timeout: Long = 0L): Single<ObservableWebSocket> =
            observableWebSocket(path = url, timeoutMillis = timeout)

        data class DownloadProgress(val bytesRead: Long, val contentLength: Long)
    }
}

private val userJson = kotlinx.serialization.json.Json { ignoreUnknownKeys = true; explicitNulls = false }

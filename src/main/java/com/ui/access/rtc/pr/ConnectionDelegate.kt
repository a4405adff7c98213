/*
 * Adapts a core Connection and its DataClient to the live-stream delegate. REST calls go through
 * request with normalized paths and Gson-serialized bodies, and video sockets are opened per
 * connection type. HTTP connections ask the server for socket URLs and fall back through several
 * candidates. WebRTC connections tunnel through fixed tcp proxy paths, and any other connection
 * type yields an error Single.
 */
package com.ui.access.rtc.pr

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.client.http.HttpConnection
import com.ui.unifi.core.base.net.client.webrtc.WebRTCConnection
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.utils.HeaderValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConnectionDelegate(private val connection: Connection, val dataClient: Connection.DataClient, private val gson: Gson) : LiveStreamDelegate() {
    /**
     * Only WebRTC connections count as non-direct; HTTP and every other Connection subtype report
     * true.
     */
    override val isDirect: Boolean
        get() = connection !is WebRTCConnection

    override fun fetchMediaStreamController(): MediaStreamController? {
        return dataClient.mediaStreamController
    }

    /**
     * Fetches the current user's scopes on the io scheduler. A response code other than 1 becomes
     * an error of the Single, and a missing code, data or scopes field also fails the parse.
     */
    fun requestUserScope(): Single<List<String>> {
        return requestString("/proxy/access/api/v2/user/self", RequestMethod.GET)
                .subscribeOn(Schedulers.io())
                .map { json ->
                    val jsonObject = JsonParser.parseString(json).asJsonObject
                    val result = jsonObject.get("code").asInt
                    logger.i("userSelf result $result")
                    if (result == 1) {
                        jsonObject["data"].asJsonObject["scopes"].asJsonArray.map { it.asString }
                    } else {
                        throw Exception("ResultError($result)")
                    }
                }
    }

    override fun request(path: String, method: RequestMethod, body: Any?, headers: Map<String, String>?): Single<ByteArray> {
        // A String body is sent as-is, so pre-built JSON is not encoded twice; any other non-null
        // object is serialized with its runtime class rather than the declared Any type.
        val json = when (body) {
            is String -> {
                body
            }
            null -> {
                null
            }
            else -> {
                gson.toJson(body, body::class.java)
            }
        }
        // The method is mapped by enum name and each header value is wrapped as a string header.
        // Errors are only logged here and still reach the subscriber.
        return dataClient.fetch(
                path = toUCorePath(path),
                method = RequestMethod.valueOf(method.name),
                body = json,
                headers = headers?.mapValues {
                    HeaderValue.StringHeader(it.value)
                }
        ).doOnError { e -> logger.e("request_error($method) $path", e) }
    }

    fun getLiveSteamRequestUrl(path: String) = "api/ws/$path"

    fun getLiveSteamProxyUrl(path: String) = "ws/$path"

    /**
     * Normalizes paths for the data client. For example, /proxy/access/x keeps its leading slash,
     * /devices becomes api/devices, and /api/x becomes api/x with the slash dropped.
     */
    fun toUCorePath(pathInput: String) = pathInput.removePrefix("/").let {
        if (it.startsWith("proxy")) "/$it" else if (!it.startsWith("api")) "api/$it" else it
    }

    override fun videoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        return when (connection) {
            is HttpConnection -> {
                httpVideoStreamWebSocket(path)
            }
            is WebRTCConnection -> {
                webrtcVideoStreamWebSocket(path)
            }
            else -> {
                Single.error(Exception("Unsupported client $this"))
            }
        }
    }

    /**
     * Recorded playback differs from live preview only on WebRTC, where it uses the access tcp
     * proxy instead of the protect one.
     */
    override fun videoRecordStreamWebSocket(path: String): Single<ObservableWebSocket> {
        return when (connection) {
            is HttpConnection -> {
                httpVideoStreamWebSocket(path)
            }
            is WebRTCConnection -> {
                webrtcVideoRecordStreamWebSocket(path)
            }
            else -> {
                Single.error(Exception("Unsupported client $this"))
            }
        }
    }

    /**
     * Asks the server for socket URLs, then tries directUrl, proxyUrl and url in that order. An
     * empty candidate rethrows the previous error so the next step runs. If the URL request itself
     * fails, the outer handler takes over directly.
     */
    private fun httpVideoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        return requestAndParse(getLiveSteamRequestUrl(path), UrlResponse::class.java)
                .flatMap {
                    logger.i("httpVideoStreamWebSocket ${it.directUrl.length}/$it")
                    dataClient.observableWebSocket(url = it.directUrl).onErrorResumeNext { e ->
                        val proxyUrl = it.proxyUrl
                        if (proxyUrl.isNullOrEmpty()) {
                            throw e
                        }
                        logger.i("httpVideoStreamWebSocket fallback (proxyUrl) cause by ${e.cause}")
                        // Fallback sockets pass timeout 0L to the client and rely on the
                        // one-second Rx timeout instead, so a candidate that does not connect
                        // within one second fails over to the next.
                        dataClient.observableWebSocket(url = proxyUrl, timeout = 0L).timeout(1, TimeUnit.SECONDS)
                    }.onErrorResumeNext { e ->
                        val url = it.url
                        if (url.isNullOrEmpty()) {
                            throw e
                        }
                        logger.i("httpVideoStreamWebSocket fallback (url) cause by ${e.cause}")
                        dataClient.observableWebSocket(url = url, timeout = 0L).timeout(1, TimeUnit.SECONDS)
                    }
                }.onErrorResumeNext {
                    val liveSteamProxyUrl = getLiveSteamProxyUrl(path)
                    logger.i("httpVideoStreamWebSocket fallback getLiveSteamProxyUrl($liveSteamProxyUrl) cause by ${it.cause}")
                    dataClient.observableWebSocket(url = liveSteamProxyUrl, timeout = 0L)
                }
    }

    // 预览
    private fun webrtcVideoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        // The caller's path is appended to the protect tcp proxy route carried over the WebRTC
        // data channel.
        return dataClient.observableWebSocket(url = "tcp:/proxy/protect/api/tcp/$path")
    }

    // 回看
    private fun webrtcVideoRecordStreamWebSocket(path: String): Single<ObservableWebSocket> {
        return dataClient.observableWebSocket(url = "tcp:/proxy/access/api/tcp/$path")
    }
}

/*
 * Defines an abstract request transport: subclasses supply raw byte requests and video web
 * sockets, and the base adds decoding, logging and JSON parsing. Parsed calls flow requestAndParse
 * → private Type overload → requestString → request, each layer mapping the Single from the layer
 * below.
 */
package com.ui.access.rtc.pr

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.ui.core.util.json.JsonAdapter
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.message.RequestMethod
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.lang.reflect.Type

/**
 * A delegate that handles REST and web socket requests.
 */
abstract class LiveStreamDelegate {
    /**
     * Tagged with the shared RTC module name.
     */
    val logger = LoggerManager.get().getLogger(IProtectService.LOG_MODULE, "ConnectionDelegate")

    abstract val isDirect: Boolean

    /**
     * Execute request and return response body
     */
    abstract fun request(
        path: String,
        method: RequestMethod,
        body: Any?,
        headers: Map<String, String>?
    ): Single<ByteArray>

    /**
     * Make sure initial connections were established.
     */
    open fun ensureConnections(): Single<LiveStreamDelegate> {
        // By default it resolves immediately with this delegate; overrides can perform setup
        // before emitting.
        return Single.just(this)
    }

    /**
     * Media stream controller for video, or null if there is none
     */
    open fun fetchMediaStreamController(): MediaStreamController? {
        return null
    }

    abstract fun videoStreamWebSocket(path: String): Single<ObservableWebSocket>

    abstract fun videoRecordStreamWebSocket(path: String): Single<ObservableWebSocket>

    /**
     * Execute request and parse response body
     */
    fun <T : Any> requestAndParse(
        path: String,
        classOfT: Class<out T>,
        method: RequestMethod = RequestMethod.GET,
        body: Any? = null,
        headers: Map<String, String>? = null,
        logResponse: Boolean = true
    ): Single<T> {
        // Converts the class to a reflective Type so both overloads share one Type-based parsing
        // path.
        val type: Type = TypeToken.get(classOfT).type
        return requestAndParse(path, type, method, body, headers, logResponse)
    }

    private fun <T : Any> requestAndParse(
        path: String,
        typeOfT: Type,
        method: RequestMethod,
        body: Any?,
        headers: Map<String, String>?,
        logResponse: Boolean
    ): Single<T> {
        return requestString(path, method, body, headers).map { responseBody ->
            if (logResponse) {
                // Splits the body into 1000-character pieces, each one its own debug line; a
                // 2500-character body yields lines of 1000, 1000 and 500.
                responseBody.chunked(1000).forEach { s -> Timber.d("%s: %s", typeOfT, s) }
            }
            try {
                JsonAdapter.default.fromJson<T>(responseBody, typeOfT)
            } catch (ex: Exception) {
                // Parse failures are logged with method and path, then rethrown so the returned
                // Single errors.
                logger.e("ResponseParseException $method $path", ex)
                throw ex
            }
        }
    }

    /**
     * Decodes the bytes with the platform default charset, which is UTF-8 on Android, and logs the
     * request along with the response's elapsed milliseconds and byte size.
     */
    fun requestString(
        path: String,
        method: RequestMethod = RequestMethod.GET,
        body: Any? = null,
        headers: Map<String, String>? = null
    ): Single<String> {
        // Shared by both lambdas: it is set on subscribe and read on success, so the logged time
        // runs from subscription. Each resubscription resets it.
        var startTimeMs: Long = 0
        return request(path, method, body, headers)
            .doOnSubscribe {
                logger.d("--> $method: $path")
                startTimeMs = SystemClock.uptimeMillis()
            }
            .map { responseBody ->
                val value = String(responseBody)
                logger.d("<-- $path ${SystemClock.uptimeMillis() - startTimeMs}ms, ${responseBody.size}-byte body")
                value
            }
    }
}

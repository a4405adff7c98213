/*
 * Turns a channel name, method, path and an optional body or headers into a Message and hands it
 * to a subclass's transport. The typed overloads also decode each reply's UTF-8 JSON body with
 * Gson. Every overload ends in the full request, which draws a random UUID, builds the message
 * with createMessage and passes both to the abstract request.
 */
package com.privovio.basebusiness.unifi.request

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privovio.basebusiness.unifi.message.CommandHeader
import com.privovio.basebusiness.unifi.message.Message
import com.privovio.basebusiness.unifi.message.RequestHeader
import com.privovio.basebusiness.unifi.message.Response
import com.privovio.log.LoggerManager

import io.reactivex.Observable

import java.util.UUID

import timber.log.Timber

abstract class ControllerClient {

    private val logger = LoggerManager.get().getLogger("ble", "ControllerClient")
        private val gson by lazy { Gson() }

    open fun request(
        channelName: String,
        method: String,
        path: String,
        body: Any? = null,
        headers: Map<String, String>? = null,
        compressed: Boolean = false
    ): Observable<Response> {
        // Outside COMMAND, this UUID is also written into the RequestHeader. It is always passed
        // to the transport.
        val requestId = UUID.randomUUID()
        val message = createMessage(
            id = requestId,
            method = method,
            path = path,
            body = body,
            headers = headers,
            enableComporession = compressed
        )
        return request(
            requestId = requestId,
            channelName = channelName,
            msg = message
        )
    }

    open fun <T> request(
        channelName: String,
        method: String,
        path: String,
        body: Any? = null,
        headers: Map<String, String>? = null,
        compressed: Boolean = false,
        classOfT: Class<T>
    ): Observable<T> {
        val response = request(
            channelName, method, path, body, headers, compressed
        )
        // Any exception while reading or parsing the body becomes a ResponseParseException with
        // method and path, and that exception errors the Observable.
        return response.map {
            val data = try {
                val content = it.body()?.toString(Charsets.UTF_8)
                gson.fromJson(content, classOfT)
            } catch (e: Exception) {
                throw ResponseParseException(method, path, e)
            }
            // Gson returns null for null or empty content, and that null fails here with
            // NullPointerException outside the catch.
            return@map data!!
        }
    }

    private fun createMessage(
        id: UUID, method: String, path: String, body: Any?, headers: Map<String, String>?, enableComporession: Boolean
    ): Message {
        val requestId = id
        // normalize the method
        val upperCaseMethod = method.uppercase()
        // Serves as both the logged body and the default payload, so a null body or an empty
        // string is sent as "{}".
        var logBody = "{}"
        // GET, POST and PATCH continue to the payload branches below. COMMAND and all other
        // methods return from inside this when.
        val realPath = when (upperCaseMethod) {
            "GET", "POST", "PATCH" -> path
            "COMMAND" -> {
                // COMMAND ignores body and headers. Its header holds only the path, and its
                // payload is always "{}".
                val header = CommandHeader(path)
                val byteArrayBody = logBody.toByteArray()
                return Message(header, byteArrayBody, false, compressed = enableComporession)
            }
            else -> {
                // other methods send the body fields as query parameters with an empty body
                val queryPath = if (body == null || (body is String && body.isEmpty())) {
                    path
                } else {
                    // For example, path "/list" with declared fields limit=10 and filter=null
                    // yields "/list?limit=10". Fields with null values are left out, and fields
                    // that cannot be read are skipped silently.
                    val builder = Uri.Builder()
                    builder.path(path)
                    body.javaClass.declaredFields.forEach {
                        try {
                            it.isAccessible = true
                            it.get(body)?.apply {
                                builder.appendQueryParameter(it.name, this.toString())
                            }
                        } catch (e: Exception) {
                        }
                    }
                    builder.build().toString()
                }
                // This header keeps the method as passed, not upper-cased, and carries no headers
                // map.
                val header = RequestHeader(requestId.toString(), method, queryPath)
                val byteArrayBody = logBody.toByteArray()
                return Message(header, byteArrayBody, false, compressed = enableComporession)
            }
        }
        val payload: ByteArray
        val isBinary: Boolean
        // A non-empty String is sent as its text and an empty String as "{}". A ByteArray goes
        // unchanged and is flagged binary. Any other object is sent as Gson JSON, and null stays
        // "{}".
        val header = if (body is String) {
            logBody = if (body.isEmpty()) {
                logBody
            } else {
                body
            }
            payload = logBody.toByteArray()
            isBinary = false
            RequestHeader(requestId.toString(), method, realPath, headers)
        } else if (body is ByteArray) {
            payload = body
            isBinary = true
            RequestHeader(requestId.toString(), method, realPath, headers)
        } else {
            body?.also {
                // With HTML escaping off, characters such as < and = appear literally instead of
                // as unicode escapes.
                logBody = GsonBuilder().disableHtmlEscaping().create().toJson(it)
            }
            payload = logBody.toByteArray()
            isBinary = false
            RequestHeader(requestId.toString(), method, realPath, headers)
        }
        val message = Message(header, payload, isBinary, compressed = enableComporession)
        logger.d("REQ:$realPath")
        Timber.d("REQ: %s %s\nheader: %s\nbody: %s", method, path, header, logBody)
        return message
    }

    /**
     * The overloads below only supply a null body, null headers or false compression, then
     * delegate to the open overloads above.
     */
    fun request(
        channelName: String,
        method: String,
        path: String
    ): Observable<Response> {
        return request(
            channelName,
            method,
            path,
            null,
            null,
        )
    }


    fun <T> request(
        channelName: String,
        method: String,
        path: String,
        classOfT: Class<T>
    ): Observable<T> {
        return request(
            channelName,
            method,
            path,
            null,
            null,
            classOfT = classOfT
        )
    }

    fun request(
        channelName: String,
        method: String,
        path: String,
        body: Any?
    ): Observable<Response> {
        return request(
            channelName,
            method,
            path,
            body,
            null,
        )
    }

    fun <T> request(
        channelName: String,
        method: String,
        path: String,
        body: Any?,
        classOfT: Class<T>
    ): Observable<T> {
        return request(
            channelName,
            method,
            path,
            body,
            null,
            classOfT = classOfT
        )
    }

    fun request(
        channelName: String,
        method: String,
        path: String,
        body: Any?,
        headers: Map<String, String>?,
    ): Observable<Response> {
        return request(
            channelName,
            method,
            path,
            body,
            headers,
            false
        )
    }

    fun <T> request(
        channelName: String,
        method: String,
        path: String,
        body: Any?,
        headers: Map<String, String>?,
        classOfT: Class<T>
    ): Observable<T> {
        return request(
            channelName,
            method,
            path,
            body,
            headers,
            false,
            classOfT = classOfT
        )
    }

    abstract fun request(
        requestId: UUID,
        channelName: String,
        msg: Message
    ): Observable<Response>
}

/*
 * Rebuilds an incoming message from stream chunks. Each append feeds bytes to the header part
 * until it is complete, then parses the header text as JSON into ResponseHeader. Whatever is left
 * in the same buffer goes to the subclass through onBodyData.
 */
package com.alvavia.message

import com.ui.core.util.json.JsonAdapter
import java.nio.ByteBuffer
import timber.log.Timber

abstract class Response(shouldWaitForValidHeader: Boolean, private val debug: Boolean) {

    private var header: ResponseHeader? = null
    private var headerString: String? = null
    private var headerPart = Part(shouldWaitForValidHeader, debug)

    fun append(buffer: ByteBuffer) {
        if (debug) Timber.v("Append buffer to response")

        if (!headerPart.isComplete()) {
            headerPart.appendContent(buffer)
        }
        if (headerPart.isComplete()) {
            // Kotlin's String(ByteArray) decodes as UTF-8.
            headerString = String(headerPart.content())
            // Runs again on every append once the header is complete. A parse failure is logged
            // and then rethrown to the caller.
            header = runCatching {
                JsonAdapter.default.fromJson(headerString
                    ?: "{}", ResponseHeader::class.java)
            }.onFailure {
                Timber.w(it, "Error while parsing header data header=$headerString")
            }.getOrThrow()
        }
        if (buffer.hasRemaining()) onBodyData(buffer)
    }

    fun isHeaderComplete() = headerPart.isComplete()

    override fun toString() = "SimpleResponse -> ${headerString ?: "Still waiting!"}"

    internal abstract fun onBodyData(buffer: ByteBuffer)

}

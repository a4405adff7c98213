package com.privovio.basebusiness.unifi.message

import androidx.annotation.CallSuper
import com.google.gson.Gson
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The base class of received responses. A response may arrive in small chunks, so
 * [Response.append] is called as bytes arrive from the server.
 */
abstract class Response {
    var header: ResponseHeader? = null
        private set
    var headerString: String? = null
        private set
    private var headerPart: Part = Part()
    private val gson: Gson by lazy { Gson() }
    /**
     * Appends the header until it is completed. Derived
     * [Response] classes implements [onBodyData] to append what they need to expect.
     */
    @CallSuper
    @Throws(IOException::class)
    fun append(buffer: ByteBuffer) {
        if (!headerPart.isComplete())
            headerPart.appendContent(buffer)

        if (headerPart.isComplete()) {
            headerString = String(headerPart.content())
            header = gson.fromJson(headerString, ResponseHeader::class.java)
        }

        if (buffer.hasRemaining())
            onBodyData(buffer)
    }

    fun isHeaderComplete() = headerPart.isComplete()

    abstract fun isComplete(): Boolean

    /*
     * Receives the bytes that follow the header part.
     */
    @Throws(IOException::class)
    internal abstract fun onBodyData(buffer: ByteBuffer)

    /**
     * Returns the number of bytes having been received by this Response. Note that in subclasses, it
     * may have different interpretation, such as that only bytes in body part may be counted.
     */
    abstract fun bytesReceived(): Int

    abstract fun body(): ByteArray
}

/*
 * Builds Response objects from byte chunks, with a subclass supplying each new response, and keeps
 * a partly filled response between calls. Each chunk that appends without error triggers
 * onResponseUpdated. A finished response then goes to onResponse, and the next chunk starts a new
 * one.
 */
package com.privovio.basebusiness.unifi.message

import java.nio.ByteBuffer

import timber.log.Timber

abstract class ResponseMessageObserver {

    private var incompleteResponse: Response? = null

    fun appendData(buffer: ByteBuffer) {
        if (buffer.remaining() > 0) {
            parseResponse(buffer)
        }
    }

    private fun parseResponse(byteBuffer: ByteBuffer) {
        val response = incompleteResponse ?: createResponse()
        try {
            response.append(byteBuffer)
        } catch (e: Exception) {
            Timber.w(e, "Failed to append data")
            // The failed chunk is dropped and incompleteResponse is not touched, so a response
            // created for this chunk is discarded.
            return
        }
        onResponseUpdated(response)
        if (!response.isComplete()) {
            incompleteResponse = response
            return
        }
        incompleteResponse = null
        onResponse(response)
    }

    protected abstract fun createResponse(): Response

    protected abstract fun onResponse(response: Response)

    protected open fun onResponseUpdated(response: Response) {
    }

}

/*
 * Keeps the whole body in memory as a Part and returns it only once both header and body are
 * complete.
 */
package com.privovio.basebusiness.unifi.message

import java.nio.ByteBuffer

open class SimpleResponse(
) : Response() {

    private var bodyPart = Part()

    override fun body(): ByteArray {
        if (isComplete()) {
            return bodyPart.content()
        }
        // Callers get an empty array until completion, never partial data.
        return ByteArray(0)
    }

    override fun onBodyData(buffer: ByteBuffer) {
        if (!bodyPart.isComplete()) {
            bodyPart.appendContent(buffer)
        }
    }

    override fun isComplete(): Boolean {
        return isHeaderComplete() && bodyPart.isComplete()
    }

    override fun bytesReceived(): Int {
        return bodyPart.content().size - bodyPart.bytesNeeded
    }

}

/*
 * Adds a single body part after the header. The response counts as complete only when both the
 * header part and the body part are complete.
 */
package com.alvavia.message

import java.nio.ByteBuffer

open class SimpleResponse(
    shouldWaitForValidHeader: Boolean = false,
    debug: Boolean = false
) : Response(shouldWaitForValidHeader, debug) {

    private var bodyPart = Part(false, debug)

    /**
     * Once the body is complete, any later bytes are left unread in the buffer.
     */
    override fun onBodyData(buffer: ByteBuffer) {
        if (!bodyPart.isComplete()) {
            bodyPart.appendContent(buffer)
        }
    }

    open fun isComplete() = isHeaderComplete() && bodyPart.isComplete()

}

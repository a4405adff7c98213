/*
 * Buffering policy that always allows reads. Above level 5000 it asks to drop the buffer to 0, and
 * otherwise returns -1.
 */
package com.ui.core.media

class AlwaysReadableBufferingManager: BufferingManager(), LiveBufferingManager {
    override fun controlRead() {
        readAllowed = true
    }

    override fun shouldDropBufferToLevel(): Long {
        return if(bufferLevel > 5000L) 0L else -1L
    }
}

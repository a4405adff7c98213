package com.ui.access.cmpts.rtc.protect.media

/**
 * [BufferingManager] implementation that always allows reading.
 */
class AlwaysReadableBufferingManager : BufferingManager(), LiveBufferingManager {

    override fun controlRead() {
        readAllowed = true
    }

    override fun shouldDropBufferToLevel(): Long {
        // Above 5000 ms buffered, drop everything down to the latest frame. Otherwise keep all.
        return if (bufferLevel > 5000) {
            0 // latest frame
        } else {
            -1
        }
    }
}

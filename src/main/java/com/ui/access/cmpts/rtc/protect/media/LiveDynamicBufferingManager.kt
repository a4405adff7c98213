/*
 * Live buffering policy: read-start threshold capped at 5000 ms; above 5000 ms buffered, it drops
 * down to 1000 ms.
 */
package com.ui.access.cmpts.rtc.protect.media

/**
 * [DynamicBufferingManager] implementation for live streams.
 */
class LiveDynamicBufferingManager : DynamicBufferingManager(5000L), LiveBufferingManager {

    override fun shouldDropBufferToLevel(): Long {
        return if (bufferLevel > 5000L) {
            5 * 200
        } else {
            -1
        }
    }
}

package com.ui.access.cmpts.rtc.protect

import com.ui.access.cmpts.rtc.protect.media.BufferingManager
import com.ui.access.cmpts.rtc.protect.media.LiveBufferingManager

/**
 * Live buffering that never holds reads back and keeps latency low only by dropping the buffer.
 */
class ZeroBufferingManager : BufferingManager(), LiveBufferingManager {

    /**
     * Called on each control pass; reads stay enabled whatever the buffer level.
     */
    override fun controlRead() {
        readAllowed = true
    }

    // Drops the whole buffer once it exceeds 200, otherwise -1 (no drop)
    override fun shouldDropBufferToLevel() = if (bufferLevel > 200L) 0L else -1L
}

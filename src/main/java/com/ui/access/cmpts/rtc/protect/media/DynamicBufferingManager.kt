package com.ui.access.cmpts.rtc.protect.media

import kotlin.math.min
import timber.log.Timber

/**
 * Adaptive [BufferingManager] with control on who, and when should be allowed to read buffer.
 */
abstract class DynamicBufferingManager(private val maxStartReadLevel: Long) : BufferingManager() {

    private var startReadLevel: Long = 50

    override fun controlRead() {
        // An open read stays open while data remains or the queue hasn't drained. A closed read
        // reopens only above startReadLevel.
        val isReadAllowed =
            (readAllowed && (bufferLevel > 0 || !lastFramePlayed)) || bufferLevel > startReadLevel
        if (lastFramePlayed && isReadAllowed) {
            // Read was paused due to queue was drained, should reset flag to allow next read
            lastFramePlayed = false
        }
        if (readAllowed && !isReadAllowed) {
            // Set new higher threshold when new read will be performed, to prevent queue underflow
            startReadLevel = min(maxStartReadLevel, 2 * startReadLevel)
            Timber.w("UbntPlayer startReadLevel increased $startReadLevel")
        }

        readAllowed = isReadAllowed
    }
}

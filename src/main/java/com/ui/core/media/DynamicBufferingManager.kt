/*
 * Read policy that waits until the buffer exceeds a start level, then keeps reading while data
 * remains or the last frame has not played. Each time reading stops, the start level doubles up to
 * maxStartReadLevel: 50, 100, 200 and so on.
 */
package com.ui.core.media

import timber.log.Timber

abstract class DynamicBufferingManager(private val maxStartReadLevel: Long) : BufferingManager() {

    private var startReadLevel = DEFAULT_START_READ_LEVEL.toLong()

    override fun controlRead() {
        var newReadAllowed =
            readAllowed && (bufferLevel > 0 || !lastFramePlayed) || bufferLevel > startReadLevel
        // This setter calls onBufferLevelChange, so controlRead runs once more, nested, before
        // readAllowed is assigned below.
        if (lastFramePlayed && newReadAllowed) lastFramePlayed = false

        // Reads are forced on when buffering is not possible.
        if (!newReadAllowed && !isBufferingPossible) {
            newReadAllowed = true
        }

        if (readAllowed && !newReadAllowed) {
            startReadLevel = minOf(maxStartReadLevel, startReadLevel * 2)
            Timber.w("UbntPlayer startReadLevel increased $startReadLevel")
        }

        readAllowed = newReadAllowed
    }

    companion object {
        private const val DEFAULT_START_READ_LEVEL = 50
    }
}

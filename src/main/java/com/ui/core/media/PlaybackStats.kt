/*
 * Tracks how long playback spends playing and buffering, using the monotonic
 * SystemClock.elapsedRealtime clock. Each state callback closes the open interval of the other
 * phase into its running total and may open its own, so the totals are closed sums plus any
 * interval still open. started() must come first, because the first playing() measures initial
 * buffering from its timestamp.
 */
package com.ui.core.media

import android.os.SystemClock

class PlaybackStats {
    private var startTime: Long = 0L
    private var playbackStartTime: Long? = null
    private var bufferingStartTime: Long? = null

    private var playbackTime: Long = 0L
    private var bufferingTime: Long = 0L

    private var bitratesSum = 0
    private var bitratesCount = 0

    var wallClockDelay: Long = 0L
    var initialBufferingTime: Long = 0L
        private set
    var bufferLevel: Long = 0L

    var bitrate: Int = 0
        set(value) {
            field = value
            // Every assignment counts as a sample, including a repeated value. For example,
            // setting 1000 and then 3000 gives an averageBitrate of 2000, using integer division.
            bitratesSum += value
            bitratesCount++
        }

    val averageBitrate: Int
        get() = if (bitratesCount == 0) 0 else bitratesSum / bitratesCount

    val totalBufferingTime: Long
        get() = bufferingTime + elapsedBufferingTime()

    val totalPlaybackTime: Long
        get() = playbackTime + elapsedPlaybackTime()

    fun started() {
        this.startTime = SystemClock.elapsedRealtime()
    }

    fun playing() {
        // On the first playing(), initialBufferingTime becomes the time since started(). It
        // replaces bufferingTime rather than adding to it, and any open buffering interval is
        // dropped.
        if (initialBufferingTime <= 0) {
            initialBufferingTime = SystemClock.elapsedRealtime() - startTime
            bufferingTime = initialBufferingTime
            bufferingStartTime = null
        } else {
            captureBufferingTime()
        }
        // Opens a playback interval only if none is open, so repeated playing() calls keep the
        // original start.
        if (playbackStartTime == null) {
            playbackStartTime = SystemClock.elapsedRealtime()
        }
    }

    fun buffering() {
        // Keeps an already open buffering interval, so repeated buffering() calls don't shorten
        // it.
        if (bufferingStartTime == null) {
            bufferingStartTime = SystemClock.elapsedRealtime()
        }
        capturePlaybackTime()
    }

    fun paused() {
        capturePlaybackTime()
    }

    fun stopped() {
        bufferLevel = 0
        capturePlaybackTime()
        captureBufferingTime()
    }

    private fun captureBufferingTime() {
        bufferingStartTime?.let {
            bufferingTime += SystemClock.elapsedRealtime() - it
        }
        bufferingStartTime = null
    }

    private fun capturePlaybackTime() {
        playbackStartTime?.let {
            playbackTime += SystemClock.elapsedRealtime() - it
        }
        playbackStartTime = null
    }

    private fun elapsedPlaybackTime(): Long = elapsedTime(playbackStartTime)

    private fun elapsedBufferingTime(): Long = elapsedTime(bufferingStartTime)

}

/**
 * Returns the length of an open interval so far, or zero when no interval is open.
 */
private fun elapsedTime(startTime: Long?): Long {
    return if (startTime != null) {
        SystemClock.elapsedRealtime() - startTime
    } else {
        0L
    }
}

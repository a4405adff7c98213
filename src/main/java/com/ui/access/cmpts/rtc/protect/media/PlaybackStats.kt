/*
 * Accumulates playback and buffering durations from state callbacks on the elapsedRealtime clock.
 * started sets the origin; playing and buffering each open their own interval and fold the other
 * into its total; stopped closes both. Totals include any interval still open. Bitrate samples are
 * summed and averaged with integer division.
 */
package com.ui.access.cmpts.rtc.protect.media

import android.os.SystemClock

class PlaybackStats {

    private var startTime: Long = 0
    private var initialBufferingTime: Long = 0
    private var bufferingStartTime: Long? = null
    private var bufferingTime: Long = 0
    private var playbackStartTime: Long? = null
    private var playbackTime: Long = 0
    var bufferLevel: Long = 0
    var wallClockDelay: Long = 0
    var bitrate: Int = 0
        set(value) {
            field = value

            // Calculate running average
            bitratesSum += value
            bitratesCount++
        }
    private var bitratesSum = 0
    private var bitratesCount = 0

    fun getElapsedTime(): Long = SystemClock.elapsedRealtime() - startTime

    fun getTotalPlaybackTime(): Long = playbackTime + elapsedPlaybackTime()

    fun getTotalBufferingTime(): Long = bufferingTime + elapsedBufferingTime()

    /**
     * Integer division, e.g. samples 3000 and 4001 give 7001 / 2 = 3500.
     */
    fun getAverageBitrate(): Int = if (bitratesCount == 0) 0 else (bitratesSum / bitratesCount)

    fun getInitialBufferingTime(): Long = initialBufferingTime

    fun started() {
        startTime = SystemClock.elapsedRealtime()
    }

    fun playing() {
        // On the first playing call, all time since started counts as initial buffering and
        // replaces the buffering total; a zero result means the next playing call measures it
        // again.
        if (initialBufferingTime <= 0) {
            initialBufferingTime = elapsedTime(startTime)
            bufferingTime = initialBufferingTime
            bufferingStartTime = null
        } else {
            captureBufferingTime()
        }
        // An interval already open is kept, so repeated playing calls don't reset its start.
        if (playbackStartTime == null) {
            playbackStartTime = SystemClock.elapsedRealtime()
        }
    }

    fun buffering() {
        if (bufferingStartTime == null) {
            bufferingStartTime = SystemClock.elapsedRealtime()
        }
        capturePlaybackTime()
    }

    fun stopped() {
        bufferLevel = 0
        capturePlaybackTime()
        captureBufferingTime()
    }

    private fun captureBufferingTime() {
        bufferingTime += bufferingStartTime?.let { SystemClock.elapsedRealtime() - it } ?: 0L
        bufferingStartTime = null
    }

    private fun capturePlaybackTime() {
        playbackTime += playbackStartTime?.let { SystemClock.elapsedRealtime() - it } ?: 0L
        playbackStartTime = null
    }

    private fun elapsedPlaybackTime() = elapsedTime(playbackStartTime)

    private fun elapsedBufferingTime() = elapsedTime(bufferingStartTime)

}

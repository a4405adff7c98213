/*
 * Keeps audio and video frames within a drift limit of each other by blocking whichever track runs
 * ahead until the other catches up. Both tracks share positions under one lock. Each track records
 * its own position and then wakes the condition the other track waits on. While no audio position
 * exists, video is paced by a wall-clock SystemTimeSync instead. seek and close wake every waiter
 * so each one re-checks its loop.
 */
package com.ui.core.playback.sync

import com.alvavia.media.common.Utils
import com.ui.core.playback.PlaybackSpeed
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import timber.log.Timber

class AudioTrackSync(
    private val audioSamplingRate: Long,
    private val audioJitterSize: Long,
    maxDriftUs: Int,
    private val playbackSpeed: PlaybackSpeed
) : ISync {
    private var closed = false
    private var totalAudioSamplesCount = 0L
    private var audioBaseUs = -1L

    private var videoUs = -1L
    private var audioUs = -1L
    /**
     * Drift limit is scaled by speed in the same way as the delays it is compared with, so 40000
     * at multiplier 2 becomes 20000.
     */
    private val maxDriftUs: Long = (maxDriftUs / playbackSpeed.multiplier).toLong()
    private val lock: Lock = ReentrantLock()
    private val audioPtsUsChanged: Condition = lock.newCondition()
    private val videoPtsUsChanged: Condition = lock.newCondition()
    /**
     * Wall-clock pacing is used only for video frames that arrive before any audio position
     * exists, and it always runs at normal speed.
     */
    private val systemTimeSync = SystemTimeSync(
        100 * 1000L,
        PlaybackSpeed.X1
    )

    /**
     * A positive sample count marks an audio frame; zero or less is treated as video.
     */
    override fun syncTracks(ptsUs: Long, audioSamplesCount: Long): Boolean {
        return if (audioSamplesCount > 0) {
            return syncAudio(ptsUs, audioSamplesCount)
        } else {
            return syncVideo(ptsUs)
        }
    }

    private fun syncVideo(ptsUs: Long): Boolean {
        var isVideoFrameValid = false
        lock.lock()
        try {
            if (audioUs >= 0L) {
                var delta = (ptsUs - audioUs).toFloat()
                var delay = (delta / playbackSpeed.multiplier).toLong()

                // At speed 1 with a 40000 limit, ptsUs 1100000 against audio at 1000000 gives a
                // delay of 100000, so the loop waits up to 60000 µs for the audio signal and then
                // recomputes from the newer audio position.
                while (delay > maxDriftUs && !closed && audioUs > 0L) {
                    audioPtsUsChanged.await(delay - maxDriftUs, TimeUnit.MICROSECONDS)
                    delta = (ptsUs - audioUs).toFloat()
                    delay = (delta / playbackSpeed.multiplier).toLong()
                }
                // Late frames, whose delay is negative, also pass; only a frame that is still too
                // far ahead after waiting is rejected.
                isVideoFrameValid = delay < maxDriftUs
            } else {
                /* Уравниваются только аудио и видео, поэтому если аудио нет,
                 * проводим синхронизацию с реальным временем */
                isVideoFrameValid = systemTimeSync.syncTracks(ptsUs, -1L)
            }
        } catch (ex: InterruptedException) {
            Timber.w(ex, "syncVideo interrupted")
        } finally {
            // This runs even after an interrupt, so the audio side still sees this frame's
            // position and is woken.
            videoUs = ptsUs
            videoPtsUsChanged.signal()
            lock.unlock()
        }
        return isVideoFrameValid
    }

    private fun syncAudio(ptsUs: Long, audioSamplesCount: Long): Boolean {
        var isAudioFrameValid = true
        lock.lock()
        // A positive pts rebases the audio clock; otherwise samples accumulate and the position is
        // extrapolated from the last base.
        if (ptsUs > 0) {
            audioBaseUs = ptsUs
            totalAudioSamplesCount = 0
        }
        totalAudioSamplesCount += audioSamplesCount
        // Samples since the base, minus audioJitterSize, are scaled by Utils.transform with the
        // sampling rate and 1000, then multiplied by 1000 to give a microsecond offset.
        val delta = Utils.transform(
            totalAudioSamplesCount - audioJitterSize,
            audioSamplingRate,
            1000L,
            false
        ) * 1000
        val audioUs = audioBaseUs + delta
        try {

            var delay = ((audioUs - videoUs) / playbackSpeed.multiplier).toLong()

            // await returns false on timeout, which ends the loop.
            while (delay > maxDriftUs && isAudioFrameValid && !closed && videoUs > 0L) {
                isAudioFrameValid = videoPtsUsChanged.await(
                    delay - maxDriftUs,
                    TimeUnit.MICROSECONDS
                )
                delay = ((audioUs - videoUs) / playbackSpeed.multiplier).toLong()
            }
        } catch (ex: InterruptedException) {
            Timber.w(ex, "syncAudio interrupted")
            return false
        } finally {
            this@AudioTrackSync.audioUs = audioUs
            audioPtsUsChanged.signal()
            lock.unlock()
        }
        // A timed-out wait still lets the audio frame through
        return true
    }

    @Synchronized
    override fun seek(wallClockMs: Long) {
        lock.lock()
        try {
            totalAudioSamplesCount = 0
            audioBaseUs = -1L
            audioUs = -1L
            videoUs = -1L
            audioPtsUsChanged.signalAll()
            videoPtsUsChanged.signalAll()
        } finally {
            lock.unlock()
        }
        systemTimeSync.seek(wallClockMs)
        (this as Object).notifyAll()

    }

    @Synchronized
    override fun close() {
        // Both wait loops check this flag, so setting it before signalling lets blocked threads
        // return.
        closed = true
        systemTimeSync.close()
        (this as Object).notifyAll()
        lock.lock()
        try {
            audioPtsUsChanged.signalAll()
            videoPtsUsChanged.signalAll()
        } finally {
            lock.unlock()
        }
    }

    override fun pause() {
        // Do nothing
    }

    override fun resume() {
        // Do nothing
    }
}

/*
 * Routes decoded output buffers from a video and an audio decoder into two TrackRenderer queues,
 * and asks a shared ISync clock for each buffer whether it should be rendered. Adding a video
 * decoder installs a SystemTimeSync only when no sync exists yet. Adding an audio decoder closes
 * any existing sync and replaces it with an AudioTrackSync, so once audio is added, audio drives
 * the clock whichever decoder came first. pause, resume and seek fan out to the sync and both
 * queues, and close releases all three and clears the references. Every public method except close
 * is synchronized on the instance.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.player

import android.media.MediaCodec
import android.os.SystemClock

import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed
import com.ui.access.cmpts.rtc.protect.android.playback.sync.AudioTrackSync
import com.ui.access.cmpts.rtc.protect.android.playback.sync.ISync
import com.ui.access.cmpts.rtc.protect.android.playback.sync.SystemTimeSync
import com.ui.access.cmpts.rtc.protect.util.AutoClosableUtils

import timber.log.Timber

class Renderer(
    private val name: String,
    private val playerCallbacks: IPlayer.ICallbacks?,
    private val debug: Boolean,
    private val playbackSpeed: PlaybackSpeed
) : AutoCloseable {
    companion object {
    }

    private var sync: ISync? = null
    private var videoQueue: TrackRenderer? = null
    private var audioQueue: TrackRenderer? = null
    /**
     * Uptime in ms of the last resume; it is read only by the debug log that measures the delay to
     * the first rendered video frame.
     */
    private var resumeTime = 0L

    @Synchronized
    fun addVideoDecoder(videoDecoder: Codec) {
        val s = sync
        if (s == null) {
            // Created only when no sync exists, so a video decoder added after an audio decoder
            // keeps the audio-driven sync.
            sync = SystemTimeSync(100_000L, playbackSpeed) {
                playerCallbacks?.onStreamBehind(it)
            }
        }

        // The queue thread starts at once, and each buffer pushed through render is handed to
        // VideoRendererCallbacks.
        videoQueue = TrackRenderer(
            "$name.videoRenderer",
            100,
            VideoRendererCallbacks(videoDecoder)
        ).also { it.start() }
    }

    @Synchronized
    fun addAudioDecoder(audioDecoder: Codec, audioPlayback: AudioPlayback, audioDriftUs: Long) {
        val samplePerBuffer = audioPlayback.bufferSizeInFrames
        // The previous sync, which may be the video-only SystemTimeSync, is closed before the
        // audio clock replaces it.
        AutoClosableUtils.closeAutoCloseable(sync)
        sync = AudioTrackSync(audioPlayback.sampleRate, samplePerBuffer, 100000, audioDriftUs, debug)
        audioQueue = TrackRenderer(
            "$name.audioRenderer",
            100,
            AudioRendererCallbacks(audioDecoder, audioPlayback)
        ).also { it.start() }
    }

    @Synchronized
    fun render(bufferIndex: Int, bufferInfo: MediaCodec.BufferInfo, isVideo: Boolean) {
        // A buffer for a track whose decoder has not been added is silently ignored by the
        // null-safe push.
        if (isVideo) {
            videoQueue?.push(bufferIndex, bufferInfo)
        } else {
            audioQueue?.push(bufferIndex, bufferInfo)
        }
    }

    @Synchronized
    fun pause() {
        if (debug) Timber.d("pause")
        audioQueue?.pause()
        videoQueue?.pause()
        sync?.pause()
    }

    @Synchronized
    fun resume() {
        if (debug) Timber.d("resume")
        resumeTime = SystemClock.uptimeMillis()
        // Resume restarts the clock before the queues, the reverse of pause, so queued buffers are
        // checked against a running clock.
        sync?.resume()
        audioQueue?.resume()
        videoQueue?.resume()
    }

    @Synchronized
    fun seek(wallClockMs: Long) {
        if (debug) Timber.d("seek: $wallClockMs")
        sync?.seek(wallClockMs)
        audioQueue?.seek(wallClockMs)
        videoQueue?.seek(wallClockMs)
    }

    /**
     * After close, render, pause, resume and seek do nothing until decoders are added again,
     * because all three references are null.
     */
    override fun close() {
        if (debug) Timber.d("close")
        AutoClosableUtils.closeAutoCloseable(sync)
        AutoClosableUtils.closeAutoCloseable(audioQueue)
        AutoClosableUtils.closeAutoCloseable(videoQueue)
        sync = null
        videoQueue = null
        audioQueue = null
    }

    /**
     * With no sync, every buffer is treated as not to be rendered.
     */
    private fun syncTracks(wallClockTime: Long, audioSamplesCount: Long): Boolean {
        sync?.let {
            return it.syncTracks(wallClockTime, audioSamplesCount)
        }
        return false
    }

    private inner class VideoRendererCallbacks(private val decoder: Codec) :
        TrackRenderer.ICallbacks {
        private var firstRender = true
        private var videoRenderCounter = 0
        private var lastVideoFrameRendered = false

        /**
         * Runs only in debug builds; it counts runs of identical render decisions and logs the
         * finished run's length when the decision flips, plus every 100 frames.
         */
        private fun logRenderedFrames(render: Boolean) {
            if (!debug) return
            if (render && firstRender) {
                Timber.d("firstRender: ${SystemClock.uptimeMillis() - resumeTime}")
                firstRender = false
            }
            if (render != lastVideoFrameRendered) {
                if (debug) Timber.d("Render video frames - render: $lastVideoFrameRendered count: $videoRenderCounter")
                if (debug) Timber.d("Render video frames - render: $render")
                lastVideoFrameRendered = render
                videoRenderCounter = 0
            }
            videoRenderCounter++
            if (videoRenderCounter % 100 == 0) {
                if (debug) Timber.d("Render video frames - render: $lastVideoFrameRendered count: $videoRenderCounter")
            }
        }

        override fun handleIndex(index: Int, wallClockTime: Long) {
            // Video passes -1 as the sample count because only audio advances the sample clock.
            val render = syncTracks(wallClockTime, -1)
            logRenderedFrames(render)
            decoder.releaseOutputBuffer(index, render)
            playerCallbacks?.onFrame(wallClockTime, false, render)
        }

        /**
         * A dropped frame uses the render decision supplied by the queue and does not consult the
         * sync.
         */
        override fun dropIndex(index: Int, wallClockTime: Long, render: Boolean) {
            logRenderedFrames(render)
            decoder.releaseOutputBuffer(index, render)
            playerCallbacks?.onFrame(wallClockTime, false, render)
        }
    }

    private inner class AudioRendererCallbacks(
        private val decoder: Codec,
        private val audio: AudioPlayback
    ) : TrackRenderer.ICallbacks {
        /**
         * Running total of samples per channel accepted so far, passed to every write so playback
         * can track its position.
         */
        private var audioSamplesCountWritten = 0

        override fun handleIndex(index: Int, wallClockTime: Long) {
            val buffer = decoder.getOutputBuffer(index)
            if (buffer == null) {
                playerCallbacks?.onError(NullPointerException("outputBuffer cannot be null!"))
                return
            }
            // Samples per channel for 16-bit PCM: bytes divided by channels divided by 2, for
            // example 4096 bytes of stereo gives 4096 / 2 / 2 = 1024.
            val len = buffer.limit() / audio.channelCount / 2 // S16 format
            val render = syncTracks(wallClockTime, len.toLong())
            // A rejected buffer is released without advancing the written-sample total.
            if (!render) {
                decoder.releaseOutputBuffer(index, false)
                playerCallbacks?.onFrame(wallClockTime, true, render)
                return
            }
            audioSamplesCountWritten += len
            if (buffer.limit() > 0) {
                audio.write(buffer, audioSamplesCountWritten)
            }
            decoder.releaseOutputBuffer(index, false)
            playerCallbacks?.onFrame(wallClockTime, true, render)
        }

        /**
         * Dropped audio is never written, and the reported render flag is always false, whatever
         * the queue passed.
         */
        override fun dropIndex(index: Int, wallClockTime: Long, render: Boolean) {
            decoder.releaseOutputBuffer(index, false)
            playerCallbacks?.onFrame(wallClockTime, true, false)
        }
    }
}

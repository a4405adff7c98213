/*
 * Times decoded audio and video output buffers against a shared clock and decides for each buffer
 * whether to play it or drop it. Each added decoder gets a TrackRenderer queue whose callbacks ask
 * the ISync through syncTracks. The callbacks then return the buffer to its Codec and report the
 * outcome through onFrame. With video alone the clock follows system time, and adding audio
 * replaces it with a clock driven by the audio track. Public methods are synchronized and pass
 * pause, resume, seek and close on to the clock and to both queues.
 */
package com.ui.core.playback.player

import android.media.MediaCodec
import android.os.SystemClock
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.sync.AudioTrackSync
import com.ui.core.playback.sync.ISync
import com.ui.core.playback.sync.SystemTimeSync
import com.ui.core.util.AutoClosableUtils
import java.nio.ByteBuffer
import timber.log.Timber

class Renderer constructor(private val name : String,
                                    private val playerCallbacks : IPlayer.ICallbacks?,
                                    private val debug : Boolean,
                                    private val playbackSpeed: PlaybackSpeed)
: AutoCloseable
{
    // Uptime of the last resume(); read only by the debug log of how long the first rendered frame
    // took.
    private var resumeTime : Long = 0
    private var videoQueue : TrackRenderer? = null
    private var audioQueue : TrackRenderer? = null
    private var sync : ISync? = null

    @Synchronized
    fun addVideoDecoder(videoDecoder: Codec)
    {
        // Keeps an existing clock, so adding video after audio leaves the audio-driven clock in
        // place. Otherwise a system-time clock is created whose behind callback forwards to
        // onStreamBehind.
        sync = sync.run {
            this?:
            SystemTimeSync(100000L, playbackSpeed) { playerCallbacks?.onStreamBehind(it) }
        }

        videoQueue = TrackRenderer(name + ".videoRenderer",
                                   100,
                                   VideoRendererCallbacks(videoDecoder))
                      .also { it.start() }
    }

    @Synchronized
    fun addAudioDecoder(audioDecoder: Codec,
                        audioPlayback: AudioPlayback,
                        playbackSpeed: PlaybackSpeed
    )
    {
        val samplesPerBuffer = audioPlayback.bufferSizeInFrames

        // Any earlier clock, including one created for video, is closed and replaced, so audio
        // drives sync once it is added. The playbackSpeed parameter here shadows the constructor
        // property.
        AutoClosableUtils.closeAutoCloseable(sync)

        sync = AudioTrackSync(audioPlayback.sampleRate.toLong(),
                samplesPerBuffer,
                100000,
                playbackSpeed)

        audioQueue = TrackRenderer(name + ".audioRenderer",
                            100,
                AudioRendererCallbacks(audioDecoder, audioPlayback)
        )
        .also { it.start() }
    }

    @Synchronized
    fun render(bufferIndex: Int, bufferInfo: MediaCodec.BufferInfo, isVideo: Boolean)
    {
        // Buffers for a track that was never added are ignored.
        if (isVideo) videoQueue?.push(bufferIndex, bufferInfo) else audioQueue?.push(bufferIndex, bufferInfo)
    }

    @Synchronized
    fun pause()
    {
        if (debug) Timber.d("pause")

        audioQueue?.pause()
        videoQueue?.pause()
        sync?.pause()
    }

    @Synchronized
    fun resume()
    {
        if (debug) Timber.d("resume")

        resumeTime = SystemClock.uptimeMillis()

        // The clock resumes before the queues and pauses after them, so frames delivered after a
        // resume are timed against a running clock.
        sync?.resume()
        audioQueue?.resume()
        videoQueue?.resume()
    }

    @Synchronized
    fun seek(wallClockMs : Long)
    {
        if (debug) Timber.d("seek: $wallClockMs")

        sync?.seek(wallClockMs)
        audioQueue?.seek(wallClockMs)
        videoQueue?.seek(wallClockMs)
    }

    private inner class AudioRendererCallbacks constructor(private val decoder : Codec,
                                                           private val audioPlayback: AudioPlayback
                    ) : TrackRenderer.ICallbacks
    {
        private var audioSamplesCountWritten = 0

        override fun handleIndex(bufferIndex: Int, ptsUs: Long)
        {
            decoder.getOutputBuffer(bufferIndex)
                   ?.also {

                       val rawAudioFrame = it

                       // 16-bit PCM: bytes / channels / 2 bytes per sample
                       val samplesCount = rawAudioFrame.limit() / audioPlayback.channelCount / 2
                       // For example, a 4096-byte stereo buffer gives 4096 / 2 / 2 = 1024 samples,
                       // which are passed to the clock along with the pts.
                       val shouldRender = syncTracks(ptsUs, samplesCount.toLong())

                       if (shouldRender)
                       {
                           // The running total includes this buffer and is passed to write; an
                           // empty buffer adds zero and skips the write.
                           audioSamplesCountWritten += samplesCount

                           if (rawAudioFrame.limit() > 0)
                           {
                               audioPlayback.write(rawAudioFrame, audioSamplesCountWritten)
                           }

                           // The buffer goes back to the decoder only after write returns, because
                           // its memory then belongs to the decoder again. Audio is never rendered
                           // to a surface.
                           decoder.releaseOutputBuffer(bufferIndex, false)

                           // The second onFrame argument marks audio (true) or video (false), and
                           // the third tells whether the buffer was played.
                           playerCallbacks?.onFrame(ptsUs, true, true)
                       }
                       else
                       {
                           decoder.releaseOutputBuffer(bufferIndex, false)

                           playerCallbacks?.onFrame(ptsUs, true, false)
                       }
                   }
                   ?:
                    playerCallbacks?.onError(
                        "error handling audio index", NullPointerException("outputBuffer cannot be null!")
                    )
        }

        // The render argument is ignored for audio, so a dropped audio buffer is never played.
        override fun dropIndex(bufferIndex: Int, ptsUs: Long, render: Boolean) {
            decoder.releaseOutputBuffer(bufferIndex, false)

            playerCallbacks?.onFrame(ptsUs, true, false)
        }
    }

    private inner class VideoRendererCallbacks constructor(private val decoder : Codec) : TrackRenderer.ICallbacks
    {
        private var lastVideoFrameRendered = false
        private var videoRenderCounter = 0
        private var firstRender = true

        private fun logRenderedFrames(render : Boolean)
        {
            // Debug only. Logs once per callbacks instance the time from the last resume to the
            // first rendered frame. Then logs each time the render decision flips, with the length
            // of the run that just ended, and every 100th frame within a run; for example, 250
            // rendered frames in a row log at 100 and 200.
            if (!debug) return

            if (render && firstRender)
            {
                Timber.d("firstRender: ${SystemClock.uptimeMillis() - resumeTime}")
                firstRender = false
            }

            when
            {
                (render != lastVideoFrameRendered) ->
                {
                    if (debug) Timber.d("Render video frames - render: $lastVideoFrameRendered count: $videoRenderCounter")

                    if (debug) Timber.d("Render video frames - render: $render")

                    lastVideoFrameRendered = render
                    videoRenderCounter = 0
                }
            }

            videoRenderCounter++

            when
            {
                ((videoRenderCounter % 100) == 0) ->
                {
                    if (debug) Timber.d("Render video frames - render: $lastVideoFrameRendered count: $videoRenderCounter")
                }
            }
        }

        override fun handleIndex(bufferIndex: Int, ptsUs: Long)
        {
            // Video passes -1 as the sample count. A true result shows the frame on the surface,
            // and false discards it.
            val render = syncTracks(ptsUs, -1)

            logRenderedFrames(render)

            decoder.releaseOutputBuffer(bufferIndex, render)

            playerCallbacks?.onFrame(ptsUs, false, render)
        }

        override fun dropIndex(bufferIndex: Int, ptsUs: Long, render: Boolean) {
            logRenderedFrames(render)

            decoder.releaseOutputBuffer(bufferIndex, render)

            playerCallbacks?.onFrame(ptsUs, false, render)
        }
    }

    override fun close()
    {
        if (debug) Timber.d("close")

        // After close, render() finds no queues and ignores buffers, and syncTracks returns false.
        AutoClosableUtils.closeAutoCloseable(sync)
        AutoClosableUtils.closeAutoCloseable(audioQueue)
        AutoClosableUtils.closeAutoCloseable(videoQueue)

        sync = null
        videoQueue = null
        audioQueue = null
    }

    // Without a clock, every buffer is reported as not to be played, so both tracks drop it.
    private fun syncTracks(ptsUs: Long, audioSamplesCount : Long): Boolean = sync?.syncTracks(ptsUs, audioSamplesCount)?:false
}

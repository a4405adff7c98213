/*
 * Defines the contract a video player exposes. It covers starting, stopping and muting playback,
 * reporting buffer levels, and exposing its PlaybackStats and current PlayerState.
 */
package com.ui.core.media

import android.media.MediaFormat

import com.ui.core.net.video.StreamQuality

import org.webrtc.VideoFrame

interface Player {
    val playbackStats: PlaybackStats
    val playerState: PlayerState
    val forceStreamQuality: StreamQuality?

    fun play(timestamp: Long = -1L)
    /**
     * The optional callback is passed to stop() alongside the stop request.
     */
    fun stop(onPlayerReleased: (() -> Unit)? = null)

    fun mute(mute: Boolean, requestFocusAudioType: AudioType? = null)

    fun setOnBufferLevelListener(listener: OnBufferLevelListener?)

    fun interface OnBufferLevelListener {
        /**
         * Reports the player's [buffer] level together with its [percent] ratio.
         */
        fun onBufferLevel(buffer: Long, percent: Float)
    }

    @Suppress("unused")
    enum class PlayerState {
        IDLE, PREPARING, PREPARED, PLAYING, BUFFERING, PAUSED, STOPPING
    }

    fun debugString(): String

    /**
     * All callbacks must be implemented except the two first-frame ones below.
     */
    interface PlaybackListener {
        fun onPlaybackStarted()
        fun onPlaybackResumed()
        fun onPlaybackPaused()
        fun onPlaybackStopped()

        fun onPlaybackPositionChanged(millis: Long)

        fun onBuffering()

        fun onError(message: String, exception: PlayerException)

        /**
         * Both first-frame callbacks have empty default bodies, so an implementer overrides only
         * the one that matches its source.
         */
        fun onUbvFirstFrame(videoFormat: MediaFormat?, audioFormat: MediaFormat?) {}
        fun onMediaSteamFirstFrame(videoFrame: VideoFrame) {}
    }
}

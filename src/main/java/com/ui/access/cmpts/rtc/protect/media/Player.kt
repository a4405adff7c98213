/*
 * Common contract for players: start and stop playback, mute audio, and expose the current state,
 * statistics and a debug string. Callers observe playback events through PlaybackListener and
 * buffer level updates through OnBufferLevelListener.
 */
package com.ui.access.cmpts.rtc.protect.media

/**
 * Simple and common interface for any player.
 */
interface Player {

    enum class PlayerState {
        IDLE,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PAUSED,
        STOPPING
    }

    /**
     * Start stream.
     *
     * @param timestamp start position, -1 by default.
     */
    fun play(timestamp: Long = -1)

    /**
     * Stop stream.
     */
    fun stop(onPlayerReleased: (() -> Unit)? = null)

    fun mute(mute: Boolean, requestFocusAudioType: AudioType? = null)

    fun debugString(): String

    val playerState: PlayerState

    val playbackStats: PlaybackStats

    /**
     * Null is accepted, so callers can clear the buffer level listener.
     */
    fun setOnBufferLevelListener(onBufferLevelListener: OnBufferLevelListener?)

    /**
     * Playback events distributor
     */
    interface PlaybackListener {

        fun onError(exception: PlayerException)

        fun onBuffering()

        fun onPlaybackStarted()

        fun onPlaybackResumed()

        fun onPlaybackStopped()

        fun onPlaybackPositionChanged(millis: Long)
    }

    interface OnBufferLevelListener {
        fun onBufferLevel(buffer: Long, percent: Float)
    }
}

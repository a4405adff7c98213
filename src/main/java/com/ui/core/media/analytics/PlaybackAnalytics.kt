/*
 * Keeps playback metadata and logs start-up time and errors for one player. onPlaybackInitialized
 * records the time, and onPlaybackStarted logs the milliseconds elapsed since then. The setters
 * replace the metadata with a changed copy. Errors are logged only by exception class name.
 * onPlaybackInitialized must run before onPlaybackStarted for the logged time to be meaningful.
 */
package com.ui.core.media.analytics

import android.media.MediaFormat
import com.ui.core.media.PlayerException
import com.ui.core.net.video.StreamQuality
import com.ui.utils.TimeProvider
import timber.log.Timber

class PlaybackAnalytics
constructor(
        playerType: PlayerType,
        cameraType: String?,
        private val timeProvider: TimeProvider
) {
    enum class PlayerType { Live, Recording, MediaStream }

    // Starts with no stream quality, audio off and no video format until the setters fill them in.
    private var metadata = Metadata(playerType, cameraType, null, false, null)
    // Stays at -1 until initialized, so a start logged first reports the current time plus one.
    private var playbackInitTime = -1L

    interface Factory {
        fun create(playerType: PlayerType, cameraType: String?): PlaybackAnalytics
    }

    fun onPlaybackInitialized() {
        playbackInitTime = timeProvider.currentTimeMillis()
    }

    fun onPlaybackStarted() {
        val timeSpentOnStart = timeProvider.currentTimeMillis() - playbackInitTime
        Timber.d("onPlaybackStarted: $timeSpentOnStart")
    }

    fun setVideoFormat(videoFormat: MediaFormat) {
        Timber.i("setVideoFormat $videoFormat")
        metadata = metadata.copy(videoFormat = videoFormat)
    }

    fun setStreamQuality(streamQuality: StreamQuality) {
        metadata = metadata.copy(streamQuality = streamQuality)
    }

    fun setAudioOn(audioOn: Boolean) {
        metadata = metadata.copy(audioOn = audioOn)
    }

    fun onError(error: PlayerException) {
        Timber.d("onPlaybackError: ${error::class.java.name}")
    }

    data class Metadata(
            val playerType: PlayerType,
            val cameraType: String?,
            val streamQuality: StreamQuality?,
            val audioOn: Boolean,
            val videoFormat: MediaFormat?
    )
}

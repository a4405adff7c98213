/*
 * Builds a live camera player for each call, choosing between a media-stream player and the
 * standard live player. The choice weighs the forced stream type, camera and connection support,
 * and a set of camera ids whose media-stream player earlier hit an unrecoverable error. That set
 * lives in the factory instance, so once a camera fails, every later create call for it on the
 * same Impl builds the standard player.
 */
package com.alvavia.media

import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.AudioType
import com.ui.core.media.PlaybackLatencyProvider
import com.ui.core.media.Player
import com.ui.core.media.UbntLivePlayer
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.util.PlayerSnapshotCache
import com.ui.core.views.PlayerView
import com.ui.utils.TimeProvider
import timber.log.Timber

interface UbntLivePlayerFactory {

    class Impl constructor(
            private val playerSnapshotCache: PlayerSnapshotCache,
            private val timeProvider: TimeProvider,
            private val sessionStreamQualityProvider: UbntLivePlayer.SessionStreamQualityProvider
    ) {

        /**
         * Camera ids barred from media streaming for the lifetime of this Impl; only the
         * media-stream player's error callback adds to it, and nothing here removes entries.
         */
        private val disallowMediaStream = mutableSetOf<String>()

        fun create(
                streamProvider: StreamProviderExt,
                cameraId: String,
                cameraType: String?,
                cameraSupportsMediaStream: Boolean,
                playerView: PlayerView,
                audioType: AudioType,
                playAudio: Boolean,
                listener: Player.PlaybackListener,
                cameraLens: CameraLens,
                forceStreamQuality: StreamQuality?,
                forceStreamType: StreamType?,
                playbackLatency: UbntLivePlayer.PlaybackLatency?,
                onUnRecoverableError: () -> Unit
        ): Player {
            // A non-null forceStreamType other than MediaStream, such as Default, forces the
            // standard player. MediaStream or null still needs camera support, no earlier failure
            // and connection support, so forcing MediaStream on an unsupported camera also yields
            // the standard player.
            val useMediaStream = run {
                if (forceStreamType != null && forceStreamType != StreamType.MediaStream) return@run false
                if (!cameraSupportsMediaStream) return@run false
                if (cameraId in disallowMediaStream) return@run false
                streamProvider.isConnectionWithMediaStreamSupported
            }

            streamProvider.logger.i("Initialize Player cameraId=$cameraId cameraSupportsMediaStream=$cameraSupportsMediaStream " +
                    "disallowMediaStream=${cameraId in disallowMediaStream} connectionWithMediaStream=${streamProvider.isConnectionWithMediaStreamSupported}" +
                    ". useMediaStream=$useMediaStream,forceStreamQuality=$forceStreamQuality.")

            return if (useMediaStream) {
                // The wrapped error callback records the camera in disallowMediaStream before
                // calling the caller's handler, so the next create for it falls back.
                // forceStreamQuality and playbackLatency are not passed to this player.
                UbntLiveMediaStreamPlayer(
                        playerSnapshotCache = playerSnapshotCache,
                        streamProvider = streamProvider,
                        timeProvider = timeProvider,
                        cameraId = cameraId,
                        playerView = playerView,
                        audioType = audioType,
                        playAudio = playAudio,
                        playbackListener = listener,
                        cameraLens = cameraLens,
                        playbackAnalytics = streamProvider.playbackAnalyticsFactory.create(
                                playerType = PlaybackAnalytics.PlayerType.MediaStream,
                                cameraType = cameraType),
                        onUnrecoverableError = {
                            Timber.d("Error while trying to create media stream for $cameraId")
                            disallowMediaStream.add(cameraId)
                            onUnRecoverableError.invoke()
                        })
            } else {
                // Without an explicit latency, one is picked from whether the connection is
                // direct; the session quality provider is given only to this player.
                UbntLivePlayer(
                        playerSnapshotCache = playerSnapshotCache,
                        streamProvider = streamProvider,
                        cameraId = cameraId,
                        playerView = playerView,
                        audioType = audioType,
                        playAudio = playAudio,
                        playbackListener = listener,
                        cameraLens = cameraLens,
                        playbackLatency = playbackLatency ?: PlaybackLatencyProvider.byConnectionAndCamera(streamProvider.isDirect),
                        sessionStreamQualityProvider = sessionStreamQualityProvider,
                        playbackAnalytics = streamProvider.playbackAnalyticsFactory.create(
                                playerType = PlaybackAnalytics.PlayerType.Live,
                                cameraType = cameraType))
                        .also {
                            // A forced quality is set after construction and only when given, so
                            // the player's own default otherwise stands.
                            if (forceStreamQuality != null) {
                                it.forceStreamQuality = forceStreamQuality
                            }
                        }
            }
        }

    }

    /**
     * Values for forceStreamType; see create for how each one affects the choice of player.
     */
    enum class StreamType {

        Default,
        MediaStream

    }

}

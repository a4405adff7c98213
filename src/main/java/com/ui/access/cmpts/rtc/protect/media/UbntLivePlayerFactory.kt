/*
 * Builds the live-video player for one camera, choosing between a MediaStream player and the
 * default UbntLivePlayer. Impl keeps a set of camera ids whose MediaStream player reported an
 * error. Each create call reads that set. The MediaStream player's error callback adds to it, so
 * later calls for that camera on the same Impl fall back to the default player.
 */
package com.ui.access.cmpts.rtc.protect.media

import com.ui.access.cmpts.rtc.protect.IProtectService
import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.ui.access.cmpts.rtc.protect.views.PlayerView
import com.privovio.log.Logger
import timber.log.Timber

class UbntLivePlayerFactory {
    
    // The Factory may advise to use MediaStream.
    class Impl(
        private val timeProvider: TimeProvider,
    ) {
        /**
         * Ids are only ever added here, never removed, so a failed camera stays excluded for the
         * life of this Impl.
         */
        private val disallowMediaStream = mutableSetOf<String>()

        fun create(
            service: IProtectService,
            liveStreamController: LiveStreamController,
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
            onUnRecoverableError: () -> Unit,
            logger: Logger
        ): Player {
            val userWantsMediaStream = service.useMediaStream()
            logger.i(
                    "Initialize Player cameraId=$cameraId" +
                    " userWantsMediaStream=$userWantsMediaStream" +
                    " cameraSupportsMediaStream=$cameraSupportsMediaStream" +
                    " disallowMediaStream=${disallowMediaStream.contains(cameraId)}" +
                    " connectionWithMediaStream=${liveStreamController.isConnectionWithMediaStreamSupported()}"
            )

            // A null forceStreamType leaves MediaStream possible, and Default rules it out.
            val isMediaStreamAllowed = forceStreamType == null ||
                    forceStreamType == StreamType.MediaStream

            /**
             * If there is no configuration created use MediaStream.
             * We advise to use MediaStream Player when:
             * - user wants MediaStream Player
             * - there is no configuration forcing the Default Player
             * - app knows that camera supports MediaStream
             * - there is no detected error with MediaStream Player for this camera
             * - the connection supports MediaStream
             */
            val shouldUseMediaStream = userWantsMediaStream &&
                    isMediaStreamAllowed &&
                    cameraSupportsMediaStream &&
                    !disallowMediaStream.contains(cameraId) &&
                    liveStreamController.isConnectionWithMediaStreamSupported()

            // Example: if the user, camera and connection all allow MediaStream but "cam1" is
            // already in disallowMediaStream, this returns the default UbntLivePlayer.
            return if (shouldUseMediaStream) {
                // onError marks the camera in disallowMediaStream before calling
                // onUnRecoverableError, so a new create call made from that callback already gets
                // the default player.
                UbntLiveMediaStreamPlayer(
                        liveStreamController,
                        timeProvider,
                        cameraId,
                        playerView,
                        audioType,
                        playAudio,
                        listener,
                        cameraLens,
                        onError = {
                            Timber.d("Error while trying to create media stream for $cameraId")
                            disallowMediaStream.add(cameraId)
                            onUnRecoverableError()
                        }
                )
            } else {
                // An explicit playbackLatency wins; otherwise the latency comes from whether the
                // connection is direct. playbackLatency and forceStreamQuality only reach this
                // default player, and the MediaStream branch ignores both.
                UbntLivePlayer(
                        liveStreamController,
                        cameraId,
                        playerView,
                        audioType,
                        playAudio,
                        listener,
                        cameraLens,
                        playbackLatency
                                ?: PlaybackLatencyProvider.byConnectionAndCamera(liveStreamController.isDirect())
                ).apply {
                    forceStreamQuality?.let { streamQuality ->
                        setForceStreamQuality(streamQuality)
                    }
                }
            }
        }
    }

    /**
     * MediaStream as a forced type only permits that player; the other conditions in create must
     * still hold.
     */
    enum class StreamType {
        Default,
        MediaStream
    }
}

/*
 * Creates the recorded-playback player by forwarding every argument unchanged to the
 * UbntPastPlayer constructor. Unlike the live factory, it keeps no state and chooses between no
 * player types, and the playback listener and analytics may be null.
 */
package com.alvavia.media

import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.AudioType
import com.ui.core.media.Player
import com.ui.core.media.UbntPastPlayer
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.CameraLens
import com.ui.core.views.PlayerView

interface UbntPastPlayerFactory {

    class Impl {

        /**
         * Callers build any PlaybackAnalytics themselves, since none is created here, and
         * onLastFrameAction goes straight to the player.
         */
        fun create(
                streamProvider: StreamProviderExt,
                cameraId: String,
                playerView: PlayerView,
                audioType: AudioType,
                playbackListener: Player.PlaybackListener?,
                onLastFrameAction: () -> Unit,
                cameraLens: CameraLens,
                playAudio: Boolean,
                playbackAnalytics: PlaybackAnalytics?
        ): UbntPastPlayer {
            return UbntPastPlayer(
                    streamProvider = streamProvider,
                    cameraId = cameraId,
                    playerView = playerView,
                    audioType = audioType,
                    playbackListener = playbackListener,
                    onLastFrameAction = onLastFrameAction,
                    cameraLens = cameraLens,
                    playAudio = playAudio,
                    playbackAnalytics = playbackAnalytics)
        }

    }

}

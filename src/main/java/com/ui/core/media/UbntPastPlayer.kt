/*
 * Plays recorded video for one camera by extending UbntPlayer. Frames come from
 * streamProvider.observeVideoStream for a time range, using the lens and playback speed, and each
 * frame is wrapped as a VideoStreamSource. Buffering uses a RecordingsBufferingManager, and
 * forceStreamQuality returns null. recover stops the player and, once it is released, schedules a
 * replay of the same range after 5 seconds under a token that stop cancels. When playback
 * completes, onLastFrameAction runs only if the last play call had a toTimestamp of zero or less.
 */
package com.ui.core.media

import androidx.core.os.postDelayed
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.source.VideoStreamSource
import com.ui.core.views.PlayerView

/**
 * recover posts under this token and stop removes by it, so a pending replay can be cancelled.
 */
private val RECOVER_TOKEN = UbntPastPlayer::class.simpleName + ".recover_token"

class UbntPastPlayer(
        streamProvider: StreamProviderExt,
        cameraId: String,
        playerView: PlayerView,
        audioType: AudioType,
        playbackListener: Player.PlaybackListener?,
        private val onLastFrameAction: () -> Unit,
        private val cameraLens: CameraLens,
        playAudio: Boolean,
        playbackAnalytics: PlaybackAnalytics?
) : UbntPlayer(
        streamProvider,
        cameraId,
        playerView,
        audioType,
        playAudio,
        playbackListener,
        playbackAnalytics
) {
    override val forceStreamQuality: StreamQuality?
        get() = null

    override fun debugString() = "state=$playerState"

    override fun observeVideoSource(playbackTimestamp: Long, toTimestamp: Long) =
            observeVideoStream(playbackTimestamp, toTimestamp).map { VideoStreamSource(it) }

    private fun observeVideoStream(playbackTimestamp: Long, toTimestamp: Long) =
            streamProvider.observeVideoStream(cameraId, playbackTimestamp, toTimestamp, cameraLens, playbackSpeed)

    override fun createBufferingManager() = RecordingsBufferingManager()

    private var ignoreLastFrameAction = false

    override fun play(fromTimestamp: Long, toTimestamp: Long, playbackSpeed: PlaybackSpeed) {
        // Example: play(t, 0, speed) leaves the flag false, so completion calls onLastFrameAction;
        // play(t, 5000, speed) sets it and suppresses the action.
        ignoreLastFrameAction = toTimestamp > 0
        super.play(fromTimestamp, toTimestamp, playbackSpeed)
    }

    override fun recover() {
        stop {
            handler.postDelayed(5000L, RECOVER_TOKEN) {
                play(playbackFromTimestamp, playbackToTimestamp, playbackSpeed)
            }
        }
    }

    override fun stop(onPlayerReleased: (() -> Unit)?) {
        // Clearing the token first keeps a replay that an earlier recover scheduled from
        // restarting playback after this stop.
        handler.removeCallbacksAndMessages(RECOVER_TOKEN)
        super.stop(onPlayerReleased)
    }

    override fun onPlaybackComplete() {
        if (!ignoreLastFrameAction) onLastFrameAction()
    }
}

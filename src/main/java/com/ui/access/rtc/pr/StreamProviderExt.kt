/*
 * Abstract base that concrete providers extend to open live and media streams, toggle talkback,
 * open a talkback data channel, and report the EGL context and connection state. It supplies a
 * camera endpoint path, a logger, overridable defaults for the sample-rate limit and audio-path
 * switching, and a playback analytics factory tied to the service's time provider.
 */
package com.ui.access.rtc.pr

import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.core.media.StreamProvider
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.models.TalkBackSettings
import com.ui.core.net.client.OutputDataChannel
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.UbvVideoStream
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.webrtc.EglBase

abstract class StreamProviderExt(val service: IProtectService):StreamProvider {

    private val CHANNEL_API = "api"
    private val API_BASE = "/$CHANNEL_API"
    /**
     * Built from the private parts above, so it resolves to "/api/cameras".
     */
    val CAMERAS_ENDPOINT = "$API_BASE/cameras"

    val DEVICE_SOURCE = "deviceSource"

    /**
     * Fetched on first use under the RTC engine controller's log module with the tag
     * "StreamProviderExt".
     */
    val logger: Logger by lazy {
        LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "StreamProviderExt")
    }

    abstract fun openLiveStream(cameraId: String, cameraLens: CameraLens, channelId: Int):  Single<UbvVideoStream>

    abstract fun openMediaStream(
        cameraId: String,
        cameraLens: CameraLens,
        channelId: Int
    ): Single<MediaStreamController.Msid>

    abstract fun enableMediaStreamTalkback(cameraId: String): Completable

    abstract fun disableMediaStreamTalkback(cameraId: String): Completable

    abstract fun openTalkbackDataChannel(
        cameraId: String,
        settings: TalkBackSettings
    ): Single<OutputDataChannel>

    abstract fun getTalkbackSettings(camId: String): Single<TalkBackSettings>

    abstract fun getEglBase(): EglBase.Context

    abstract fun isConnected(): Boolean

    /**
     * Returns null unless a subclass overrides it, so callers must handle a null list.
     */
    open fun getLimitSampleRate(): List<Int>? {
        return null
    }

    /**
     * Lazy, so one factory exists per provider; each create call builds a new PlaybackAnalytics
     * stamped with the service's time provider.
     */
    val playbackAnalyticsFactory: PlaybackAnalytics.Factory by lazy {
        object : PlaybackAnalytics.Factory {
            override fun create(
                playerType: PlaybackAnalytics.PlayerType,
                cameraType: String?
            ): PlaybackAnalytics {
                return PlaybackAnalytics(playerType, cameraType, service.mTimeProvider)
            }
        }
    }

    /**
     * Returns true unless a subclass overrides it.
     */
    open fun disableAudioPathSwitch(): Boolean {
        return true
    }
}

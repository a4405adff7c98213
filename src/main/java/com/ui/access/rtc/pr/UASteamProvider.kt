/*
 * Provides live, recorded, media-stream and talkback streams for cameras by building request paths
 * and handing them to the delegate's web-socket or request-and-parse calls. Many calls first wait
 * on delegate.ensureConnections() and only then touch the lazily built streamManager or the media
 * stream controller. Live quality comes from LiveStreamQualityHelper, using the camera's adaptive
 * support looked up in service.deviceMap. Playback quality comes from the playback speed.
 * getLiveSource and observeVideoStream record the quality they chose in shared fields that callers
 * can read back.
 */
package com.ui.access.rtc.pr

import android.net.Uri
import com.alvavia.net.client.LiveStreamManager
import com.ui.core.Feature
import com.ui.core.media.AdvancedMediaStream
import com.ui.core.media.LiveStreamQualityHelper
import com.ui.core.models.TalkBackSettings
import com.ui.core.net.client.OutputDataChannel
import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.net.video.UbvVideoStream
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.source.VideoStreamSource
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.privovio.data.camera.CameraInfo
import com.alvavia.net.ucore.UCoreLiveVideoStream
import com.alvavia.net.ucore.UCoreOutputDataChannel
import com.alvavia.net.ucore.UCoreRecordingVideoStream
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.webrtc.EglBase
import java.util.UUID

class UASteamProvider(
    private val protectSource: Boolean,
    delegate: LiveStreamDelegate,
    service: IProtectService,
    val streamManagerCallback: (streamProvider: StreamProviderExt) -> StreamManager,
    val client:Any?

) : StreamProviderExt(service) {

    companion object {
        /**
         * Speeds whose multiplier is strictly above the X2 multiplier switch playback to LOW
         * quality.
         */
        private val LOW_RES_PLAYBACK_SPEED_THRESHOLD = PlaybackSpeed.X2.multiplier
    }

    override fun getEglBase(): EglBase.Context
        = service.getEglBase()


    /**
     * Holds the last quality chosen by getLiveSource or observeVideoStream, and stays null until
     * one of them has run.
     */
    override var currentStreamQuality: StreamQuality? = null
        private set

    /**
     * Rewritten on every getLiveSource call, and false when the camera is missing from
     * service.deviceMap.
     */
    override var supportsAdaptiveStreamQuality = false
        private set

    var delegate: LiveStreamDelegate = delegate
        private set

    /**
     * The callback runs on first access and receives this provider, so it sees a fully constructed
     * instance.
     */
    val streamManager: StreamManager by lazy {
        streamManagerCallback.invoke(this)
    }
    /**
     * Sent as the DEVICE_SOURCE query parameter on the live, media-stream and talkback requests,
     * but not on recording playback.
     */
    val deviceSource = if (protectSource) "protect" else "access"

    /**
     * Always reports connected; actual connection setup happens through
     * delegate.ensureConnections().
     */
    override fun isConnected(): Boolean {
    return true
  }

    override val isDirect: Boolean get() {
        return delegate.isDirect
    }

    override val isConnectionWithMediaStreamSupported: Boolean get() {
        // A media-stream connection is offered only when the delegate is not direct.
        return !isDirect
    }

    override fun reportStutter() {
        // The report is sent only once connections are ensured, and both the result and any error
        // are discarded.
        delegate.ensureConnections().map {
            streamManager.liveStreamManager.reportStutter()
        }.subscribe({ }, { })
    }

    fun getCameraInfo(id: String): CameraInfo? {
        // Returns null when the id is not in deviceMap.
        return service.deviceMap[id] as CameraInfo?
    }

    override fun reportStreamBehind(bufferLevel: Long, millisBehind: Long) {
        delegate.ensureConnections().map {
            streamManager.liveStreamManager.reportStreamBehind(bufferLevel, millisBehind)
        }.subscribe({ }, { })
    }

    override fun getMediaStream(
        cameraId: String,
        cameraLens: CameraLens,
        forceStreamQuality: StreamQuality?
    ): Single<AdvancedMediaStream> {
        return delegate.ensureConnections().flatMap {
            val cameraInfo = getCameraInfo(cameraId)
            // The channelId of the chosen quality selects the media stream channel. Adaptive
            // support falls back to false for unknown cameras.
            val streamQuality =
                LiveStreamQualityHelper.getLiveStreamQuality(
                    cameraLens,
                    (cameraInfo?.supportsAdaptiveLiveStream()) ?: false,
                    forceStreamQuality,
                    null
                )
            streamManager.mediaStreamManager.getMediaStream(cameraId, cameraLens, streamQuality.channelId)
        }
    }

    override val mediaStreamController: Single<MediaStreamController> get() {
        return delegate.ensureConnections().map {
            // The !! fails the Single with a NullPointerException if the delegate still has no
            // controller after connecting.
            delegate.fetchMediaStreamController()!!
        }
    }

    override fun openMediaStream(
        cameraId: String,
        cameraLens: CameraLens,
        channelId: Int
    ): Single<MediaStreamController.Msid> {
        return mediaStreamController.flatMap {
            // The connectionId is taken from the controller emitted above, so this request also
            // waits for connections to be ensured.
            delegate.requestAndParse(
                "api/tcp/livestream?" +
                        "source=ucore&" +
                        "channel=$channelId&" +
                        "lens=${cameraLens.lens}&" +
                        "connectionId=${it.connectionId}&" +
                        "camera=$cameraId&" +
                        "$DEVICE_SOURCE=${deviceSource}",
                MediaStreamController.Msid::class.java
            )
        }
    }

    override fun getLiveSource(
        cameraId: String,
        cameraLens: CameraLens,
        forceStreamQuality: StreamQuality?
    ): Single<VideoStreamSource> {
        return delegate.ensureConnections().flatMap {
            val cameraInfo = getCameraInfo(cameraId)
            // Unlike getMediaStream, this path records both the adaptive flag and the chosen
            // quality on the provider.
            supportsAdaptiveStreamQuality = cameraInfo?.supportsAdaptiveLiveStream() ?: false
            val streamQuality =
                LiveStreamQualityHelper.getLiveStreamQuality(
                    cameraLens,
                    (cameraInfo?.supportsAdaptiveLiveStream()) ?: false,
                    forceStreamQuality,
                    null
                )
            currentStreamQuality = streamQuality

            streamManager.liveStreamManager.observeLiveSource(
                cameraId,
                cameraLens,
                streamQuality
            )
        }
    }

    override fun openLiveStream(
        cameraId: String,
        cameraLens: CameraLens,
        channelId: Int
    ): Single<UbvVideoStream> {
        // The id is always handed to UCoreLiveVideoStream, but it is sent to the server only when
        // LIVE_STREAM_METRICS is supported.
        val metadataRequestId = UUID.randomUUID().toString()
        val urlBuilder = Uri.Builder()
            .path("livestream")
            .appendQueryParameter("camera", cameraId)
            .appendQueryParameter("lens", cameraLens.lens.toString())
            .appendQueryParameter("channel", channelId.toString())
            .appendQueryParameter("type", "ubv")
            .appendQueryParameter("sessionId", LiveStreamManager.sessionId)
            .appendQueryParameter(DEVICE_SOURCE, deviceSource)

        if (Feature.LIVE_STREAM_METRICS.isSupported) {
            urlBuilder.appendQueryParameter("requestId", metadataRequestId)
        }

        return delegate.videoStreamWebSocket(urlBuilder.build().toString())
            .map { UCoreLiveVideoStream(it, metadataRequestId) }
    }

    override fun openTalkbackDataChannel(
        cameraId: String,
        settings: TalkBackSettings
    ): Single<OutputDataChannel> {
        return delegate.videoStreamWebSocket("talkback?camera=$cameraId&${DEVICE_SOURCE}=$deviceSource")
            .map { UCoreOutputDataChannel(it) }
    }

    override fun getTalkbackSettings(camId: String): Single<TalkBackSettings> {
        return delegate.requestAndParse(
            "$CAMERAS_ENDPOINT/" +
                    "$camId/" +
                    "talkback?" +
                    "${DEVICE_SOURCE}=${deviceSource}",
            TalkBackSettings::class.java
        )
    }

    override fun enableMediaStreamTalkback(cameraId: String): Completable {
        // Requires mediaStreamManager to know an msid for the camera. The server enables talkback
        // first, and the returned Msid is then enabled on the local controller.
        return streamManager.mediaStreamManager.getMsid(cameraId).flatMap {
            delegate.requestAndParse(
                "api/tcp/talkback?" +
                        "source=ucore&" +
                        "camera=$cameraId&" +
                        "msId=${it.msid}&" +
                        "$DEVICE_SOURCE=${deviceSource}",
                MediaStreamController.Msid::class.java
            )
        }.map {
            val controller = delegate.fetchMediaStreamController()
            // With no controller, the server's Msid passes through without local enabling. A false
            // result from enableTalkback fails the Completable.
            if (controller != null && !controller.enableTalkback(it)) {
                throw IllegalStateException("Unable to start MediaStream Talkback!")
            }
            it
        }.ignoreElement()
    }

    override fun disableMediaStreamTalkback(cameraId: String): Completable {
        return streamManager.mediaStreamManager.getMsid(cameraId).map {
            val controller = delegate.fetchMediaStreamController()
            // With no controller, nothing is disabled locally and the Completable still completes.
            // A false result fails it.
            if (controller != null && !controller.disableTalkback(it)) {
                throw IllegalStateException("Unable to stop MediaStream Talkback!")
            }
            it
        }.ignoreElement()
    }

    override fun observeVideoStream(
        cameraId: String,
        playbackTimestamp: Long,
        toTimestamp: Long,
        cameraLens: CameraLens,
        playbackSpeed: PlaybackSpeed
    ) : Single<AdvancedVideoStream> {
        // Quality is picked and stored once connections are ready. The recording Single is wrapped
        // in AdvancedVideoStream here rather than subscribed.
        return delegate.ensureConnections().map {
            val streamQuality = getStreamQuality(cameraLens, playbackSpeed, playbackTimestamp)
            currentStreamQuality = streamQuality
            AdvancedVideoStream(openRecordingStream(cameraId, playbackTimestamp, toTimestamp, cameraLens, streamQuality))
        }
    }

    private fun openRecordingStream(
        cameraId: String,
        startTs: Long,
        endTs: Long?,
        cameraLens: CameraLens,
        channel: StreamQuality
    ): Single<UbvVideoStream> {
        val urlBuilder = Uri.Builder()
            .path("playback")
            .appendQueryParameter("camera", cameraId)
            .appendQueryParameter("channel", channel.channelId.toString())
            .appendQueryParameter("format", "ubv")
            .appendQueryParameter("start", startTs.toString())
            .appendQueryParameter("lens", cameraLens.lens.toString())

        // A null, zero or negative end time leaves the end parameter out of the request.
        if (endTs != null && endTs > 0) {
            urlBuilder.appendQueryParameter("end", endTs.toString())
        }

        return delegate.videoRecordStreamWebSocket(urlBuilder.build().toString())
            .map { UCoreRecordingVideoStream(it, null) }
    }

    private fun getStreamQuality(
        cameraLens: CameraLens,
        playbackSpeed: PlaybackSpeed,
        timestamp: Long
    ): StreamQuality {
        // The PACKAGE lens always gets HIGH. Other lenses get LOW above the speed threshold and HIGH otherwise.
        return when {
            cameraLens == CameraLens.PACKAGE -> StreamQuality.HIGH
            // The comparison is strict, so X2 itself still gets HIGH and only faster speeds drop
            // to LOW.
            playbackSpeed.multiplier > LOW_RES_PLAYBACK_SPEED_THRESHOLD -> StreamQuality.LOW
            else -> StreamQuality.HIGH
        }
    }
}

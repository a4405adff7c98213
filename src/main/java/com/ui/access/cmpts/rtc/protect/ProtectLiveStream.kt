/*
 * Implements the uCore live view on the DataClient inherited from DefaultLiveStreamController.
 * Live video and talkback audio open websockets through videoStreamWebSocket and wrap them in
 * uCore adapter types. Media-stream calls go through requestAndParse and first need the inherited
 * mediaStreamController or the camera's msid from mMediaStreamManager.
 */
package com.ui.access.cmpts.rtc.protect

import com.ui.access.cmpts.rtc.protect.models.TalkBackSettings
import com.ui.access.cmpts.rtc.protect.net.client.LiveStreamManager
import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.access.cmpts.rtc.protect.net.ucore.UCoreLiveVideoStream
import com.ui.access.cmpts.rtc.protect.net.ucore.UCoreOutputDataChannel
import com.ui.access.cmpts.rtc.protect.unicam.Feature
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.ui.access.cmpts.rtc.protect.util.talkback.TwoWayAudio
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.Connection.DataClient
import com.ui.unifi.core.base.net.client.MediaStreamController

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import java.util.UUID

import timber.log.Timber

open class ProtectLiveStream(
        service: IProtectService,
        deviceConnection: Connection,
        isDirect: Boolean,
        isConnected: Boolean,
        dataClient: DataClient,
        schedulers: SchedulerProvider,
        timeProvider: TimeProvider
) : DefaultLiveStreamController(
        service, deviceConnection, isDirect, isConnected, dataClient, schedulers, timeProvider
) {

    override fun openLiveStream(cameraId: String, cameraLens: CameraLens, channelId: Int): Single<UbvVideoStream> {
        Timber.i("openLiveStream")
        // A new ID on each call; it goes into the query only when live stream metrics are
        // supported, but it is always passed to UCoreLiveVideoStream.
        val requestId = UUID.randomUUID().toString()
        val path = "livestream?" +
                "camera=$cameraId&lens=${cameraLens.lens}&channel=${channelId}&type=ubv" +
                "&sessionId=${LiveStreamManager.sessionId}" +
                if (Feature.LIVE_STREAM_METRICS.isSupported()) "&requestId=$requestId" else ""
        return videoStreamWebSocket(dataClient, path).map<UbvVideoStream> {
            UCoreLiveVideoStream(it, requestId)
        }
    }

    override fun openMediaStream(cameraId: String, cameraLens: CameraLens, channelId: Int): Single<MediaStreamController.Msid> {
        Timber.i("openMediaStream")
        // The controller's connection ID goes into the query; the path already starts with api/,
        // so toUCorePath keeps it as is.
        return mediaStreamController.flatMap {
            requestAndParse<MediaStreamController.Msid>(
                    dataClient = dataClient,
                    path = "api/tcp/livestream?" +
                            "source=ucore&channel=$channelId" +
                            "&lens=${cameraLens.lens}&connectionId=${it.getConnectionId()}" +
                            "&camera=$cameraId",
                    classOfT = MediaStreamController.Msid::class.java
            )
        }
    }

    override fun enableMediaStreamTalkback(cameraId: String): Completable {
        // Takes the camera's registered msid, asks the server to attach talkback to it, then
        // passes the returned Msid to the DataClient's controller.
        return mMediaStreamManager.getMsid(cameraId)
                .flatMap {
                    requestAndParse<MediaStreamController.Msid>(
                            dataClient, "api/tcp/talkback?" + "source=ucore&" +
                            "camera=$cameraId&msId=${it.getMsid()}",
                            MediaStreamController.Msid::class.java
                    )
                }
                .map {
                    // Only an explicit false fails the Completable; a null controller gives null,
                    // which is not false, so the call completes.
                    val disable = dataClient.mediaStreamController?.enableTalkback(it) == false
                    if (disable) throw IllegalStateException("Unable to start MediaStream Talkback!")
                    it
                }
                .ignoreElement()
    }

    override fun getTalkbackSettings(camId: String): Single<TwoWayAudio.Settings> {
        // toUCorePath drops the leading slash; the reply is parsed as TalkBackSettings and
        // returned as TwoWayAudio.Settings.
        return requestAndParse(
                dataClient,
                "/api/cameras/$camId/talkback",
                TalkBackSettings::class.java
        )
    }

    override fun openTalkbackDataChannel(
            cameraId: String,
            settings: TwoWayAudio.Settings
    ): Single<OutputDataChannel> {
        return videoStreamWebSocket(dataClient, "talkback?camera=$cameraId")
                .map<OutputDataChannel> { UCoreOutputDataChannel(it) }
    }
}

/*
 * Adapts a device connection and its data client to the LiveStreamController contract. Flags and
 * platform handles come straight from constructor arguments or the service. Media streams and
 * talkback go through a MediaStreamManager that is built lazily. Video sockets are picked by the
 * runtime type of the connection: an HTTP connection first fetches a JSON UrlResponse and opens
 * the socket at its directUrl, while a WebRTC connection opens the socket on the prefixed path
 * itself. Any other connection type fails with an exception.
 */
package com.ui.access.cmpts.rtc.protect

import android.media.AudioManager

import com.ui.access.cmpts.rtc.protect.media.AdvancedMediaStream
import com.ui.access.cmpts.rtc.protect.net.client.LiveStreamManager
import com.ui.access.cmpts.rtc.protect.net.controller.MediaStreamManager
import com.ui.access.cmpts.rtc.protect.net.pojos.UrlResponse
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.client.http.HttpConnection
import com.ui.unifi.core.base.net.client.webrtc.WebRTCConnection
import com.ui.unifi.core.base.net.message.RequestMethod

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import kotlin.text.Charsets

import org.webrtc.EglBase

import timber.log.Timber

abstract class DefaultLiveStreamController(
    service: IProtectService,
    private val deviceConnection: Connection,
    private val mIsDirect: Boolean,
    private val mIsConnected: Boolean,
    val dataClient: Connection.DataClient,
    val schedulers: SchedulerProvider,
    val timeProvider: TimeProvider,
) :
    LiveStreamController(service) {
    /**
     * Built on first access with this controller and the schedulers, and the same instance is
     * reused after that.
     */
    val mLiveStreamManager : LiveStreamManager by lazy {
        LiveStreamManager(this, schedulers)
    }

    /**
     * Built lazily like the live stream manager, and shared by the stream lookup and the talkback
     * calls below.
     */
    val mMediaStreamManager : MediaStreamManager by lazy {
        MediaStreamManager.Impl(this, timeProvider, schedulers)
    }

    override fun getEglContext(): EglBase.Context {
        return service.eglBase
    }

    override fun isDirect(): Boolean {
        return mIsDirect
    }

    override fun isConnected(): Boolean {
        return mIsConnected
    }

    override fun getLiveStreamManager(): LiveStreamManager {
        return mLiveStreamManager
    }

    /**
     * Media stream connections are offered only when the controller is not direct.
     */
    override fun isConnectionWithMediaStreamSupported(): Boolean {
        return !mIsDirect
    }
    override fun getAudioManager(): AudioManager {
        return service.appAudioManager
    }
    override fun getMediaStreamController(): Single<MediaStreamController> {
        // The !! throws a NullPointerException while this method runs, before any Single exists,
        // if the data client has no media stream controller.
        val mediaStreamController: MediaStreamController = dataClient.mediaStreamController!!
        return Single.just(mediaStreamController)
    }
    override fun getMediaLiveStream(cameraId: String, cameraLens: CameraLens, channelId: Int): Single<AdvancedMediaStream> {
        Timber.i("getMediaLiveStream")
        return mMediaStreamManager.getMediaStream(cameraId, cameraLens, channelId)
    }
    /**
     * Video Stream
     */
    /**
     * The path prefix used by the listed connections below, which determines the way the web socket
     * connection is established.
     */
    open fun Connection.DataClient.videoStreamPathPrefix(): String {
        // The branch is chosen by the controller's deviceConnection, not by the receiver data
        // client. For example, an HttpConnection gives "api/ws/".
        return when (deviceConnection) {
            is HttpConnection -> "api/ws/"
            is WebRTCConnection -> "tcp:/proxy/protect/api/tcp/"
            else -> throw Exception("Unsupported client")
        }
    }

    /**
     * Get [ObservableWebSocket] for a given [path].
     */
    open fun Connection.DataClient.videoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        // For example, path "abc" over a WebRTC connection gives "tcp:/proxy/protect/api/tcp/abc".
        // For an unsupported connection the prefix call throws here, so the error Single below is
        // not reached.
        val scopedPath: String = videoStreamPathPrefix() + path
        return when (deviceConnection) {
            is HttpConnection -> this@DefaultLiveStreamController.httpVideoStreamWebSocket(scopedPath)
            is WebRTCConnection -> this@DefaultLiveStreamController.webRTCVideoStreamWebSocket(scopedPath)
            else -> Single.error(Exception("Unsupported client"))
        }
    }

    /**
     * Get [ObservableWebSocket] for a Protect video stream with a given [path].
     */
    open fun httpVideoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        val client: Connection.DataClient = dataClient
            ?: return Single.error(IllegalArgumentException())

        // The fetched bytes are decoded as UTF-8 JSON into a UrlResponse. The socket then opens at
        // its directUrl, not at the fetched path.
        return client.fetch(path, RequestMethod.GET, null, null).flatMap { bytes ->
            val urlResponse: String = String(bytes, Charsets.UTF_8)
            // Logs the full response body, directUrl included.
            Timber.i("urlResponse=" + urlResponse)
            val response: UrlResponse = service.gson.fromJson(urlResponse, UrlResponse::class.java)
            client.observableWebSocket(response.directUrl)
        }
    }

    fun webRTCVideoStreamWebSocket(path: String): Single<ObservableWebSocket> {
        val client: Connection.DataClient = dataClient
            ?: return Single.error(IllegalArgumentException())

        // No HTTP round trip: the prefixed path goes straight to the socket.
        return client.observableWebSocket(path)
    }

    /**
     * Disable talkback on the camera's MediaStream.
     */
    override fun disableMediaStreamTalkback(cameraId: String): Completable {
        // Completes once the msid resolves. If the data client has no media stream controller, it
        // completes without touching talkback.
        return mMediaStreamManager.getMsid(cameraId).map { msid ->
            val mediaStreamController: MediaStreamController = dataClient.mediaStreamController
                ?: return@map msid
            // A false result turns into the Completable's error signal.
            if (!mediaStreamController.disableTalkback(msid)) {
                throw IllegalStateException("Unable to stop MediaStream Talkback!")
            }
            msid
        }.ignoreElement()
    }


}

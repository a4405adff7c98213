/*
 * Declares the operations a live-view backend must supply (video, media-stream and talkback calls,
 * an EGL context, an audio manager) on top of an IProtectService, plus a shared request pipeline
 * for subclasses. requestAndParse calls the seven-argument requestString, which calls request.
 * request picks how the body is sent and calls DataClient.fetch. The bytes are then decoded to
 * text with timing logs, and the text is parsed by JsonAdapter into the requested class. Every
 * fetched path first goes through toUCorePath.
 */
package com.ui.access.cmpts.rtc.protect

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock

import com.ui.access.cmpts.rtc.protect.media.AdvancedMediaStream
import com.ui.access.cmpts.rtc.protect.net.client.AfvClient
import com.ui.access.cmpts.rtc.protect.net.client.LiveStreamManager
import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.access.cmpts.rtc.protect.util.JsonAdapter
import com.ui.access.cmpts.rtc.protect.util.talkback.TwoWayAudio
import com.ui.unifi.core.base.net.client.Connection.DataClient
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.utils.HeaderValue
import com.privovio.data.camera.CameraInfo

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import org.webrtc.EglBase

import timber.log.Timber

abstract class LiveStreamController(val service: IProtectService) {

    open val context: Context
        get() = service.context

    abstract val liveStreamManager: LiveStreamManager

    abstract val isConnected: Boolean

    abstract val isDirect: Boolean

    abstract val isConnectionWithMediaStreamSupported: Boolean

    open fun observeCamera(cameraId: String): Flowable<CameraInfo> {
        return service.observeCamera(cameraId)
    }

    abstract fun openLiveStream(cameraId: String, cameraLens: CameraLens, channelId: Int)
            : Single<UbvVideoStream>

    abstract fun getMediaLiveStream(cameraId: String, cameraLens: CameraLens, channelId: Int)
            : Single<AdvancedMediaStream>

    abstract fun openMediaStream(cameraId: String, cameraLens: CameraLens, channelId: Int)
            : Single<MediaStreamController.Msid>

    abstract fun enableMediaStreamTalkback(cameraId: String): Completable

    abstract fun disableMediaStreamTalkback(cameraId: String): Completable

    abstract fun getTalkbackSettings(camId: String): Single<TwoWayAudio.Settings>

    abstract fun openTalkbackDataChannel(
            cameraId: String,
            settings: TwoWayAudio.Settings
    ): Single<OutputDataChannel>

    abstract val mediaStreamController: Single<MediaStreamController>

    /**
     * Maps the response text to an instance of classOfT, logging the raw text under the class's
     * simple name first when logResponse is true. The defaults give a bodyless GET. Request or
     * parse failures surface as the Single's error. classOfT may be a subtype of T, so a concrete
     * model class can be returned as an interface type.
     */
    protected fun <T : Any> requestAndParse(
            dataClient: DataClient,
            path: String,
            classOfT: Class<out T>,
            method: AfvClient.Method = AfvClient.Method.GET,
            body: Any? = null,
            headers: Map<String, String>? = null,
            channelName: String = "api",
            compressed: Boolean = false, logResponse: Boolean = true
    ): Single<T> {
        return requestString(dataClient, path, method, body, headers, channelName, compressed)
                .map {
                    if (logResponse) {
                        Timber.d("%s: %s", classOfT.simpleName, it)
                    }
                    JsonAdapter.Impl.fromJson(it, classOfT)
                }
    }


    /**
     * Makes a request using the specified path, method, body, etc
     * returning the response as a UTF8 [String]
     *
     * @param dataClient the data client
     * @param path the path
     * @param method the HTTP method
     * @param body the request body
     * @param headers request headers
     * @param channelName the channel name, currently unused
     * @param compressed compression flag, currently unused
     * @return request response
     */
    private fun requestString(
            dataClient: DataClient,
            path: String,
            method: AfvClient.Method,
            body: Any?,
            headers: Map<String, String>?,
            channelName: String,
            compressed: Boolean
    ): Single<String> {
        // Shared by both lambdas: it is set when a subscription starts and read on success, so the
        // logged duration runs from subscribe to response.
        var beginMillis: Long = 0L
        return request(dataClient, path, method, body, headers, channelName, compressed).doOnSubscribe {
            Timber.d("--> $method: $path")
            beginMillis = SystemClock.uptimeMillis()
        }.map {
            // String(ByteArray) decodes as UTF-8; in the log line, it is still the byte array, so
            // the reported size is a byte count, not a character count.
            String(it)
                .also { body ->
                    Timber.d("<-- $path ${SystemClock.uptimeMillis() - beginMillis}ms, ${it.size}-byte body")
                }
        }
    }

    /**
     * Makes a request using the specified path, method, body, etc
     * returning the response as a raw byte array
     *
     * @param dataClient the data client
     * @param path the path
     * @param method the HTTP method
     * @param body the request body
     * @param headers request headers
     * @param channelName the channel name, currently unused
     * @param compressed compression flag, currently unused
     * @return request response
     */
    private fun request(
            dataClient: DataClient,
            path: String,
            method: AfvClient.Method,
            body: Any?,
            headers: Map<String, String>?,
            channelName: String,
            compressed: Boolean
    ): Single<ByteArray> {
        Timber.i("request")
        // A String body is sent unchanged, null sends no body, and any other object is first
        // serialized to JSON using its runtime class. timeInterval attaches elapsed time, and the
        // final map keeps only the bytes.
        return when (body) {
            is String -> requestString(dataClient, path, method, body, headers)
            // RequestMethod.valueOf throws IllegalArgumentException unless the AfvClient.Method
            // name matches a RequestMethod constant; header values become string headers, and a
            // null map stays null.
            null -> dataClient.fetch(
                    path = toUCorePath(path),
                    method = RequestMethod.valueOf(method.name),
                    headers = headers?.mapValues { HeaderValue.StringHeader(it.value) }
            )
            else -> requestString(dataClient, path, method, JsonAdapter.Impl.toJson(body, body.javaClass), headers)
        }.timeInterval()
                .doOnSuccess {
                }
                .map { it.value() }
    }


    private fun requestString(
            dataClient: DataClient,
            path: String,
            method: AfvClient.Method, body: String, headers: Map<String, String>?
    ): Single<ByteArray> {
        Timber.i("requestString")
        return dataClient.fetch(
                path = toUCorePath(path),
                method = RequestMethod.valueOf(method.name),
                requestBody = body,
                headers = headers?.mapValues { HeaderValue.StringHeader(it.value) }
        )
    }

    /**
     * Strips one leading slash, then adds api/ unless the rest already starts with api. For
     * example, /api/cameras/1/talkback becomes api/cameras/1/talkback, and livestream?camera=1
     * becomes api/livestream?camera=1.
     */
    open fun toUCorePath(pathInput: String): String {
        return when {
            pathInput.removePrefix("/").startsWith("api") -> {
                pathInput.removePrefix("/")
            }
            else -> {
                "api/${pathInput.removePrefix("/")}"
            }
        }
    }

    abstract val eglContext: EglBase.Context

    abstract val audioManager: AudioManager

    open fun disableAudioPathSwitch(): Boolean = true

    companion object
}

/*
 * Hands out live video sources keyed by camera, lens and quality, reusing a cached source while it
 * lives and otherwise opening a new stream through the controller. Opening a stream first starts
 * adaptive bitrate control, which sends each bitrate value to the first unpaused cached stream
 * when that stream is a UCore live stream. Stream state changes keep the cache current: an opened
 * stream may register per-frame stats reporting, and a closed or failed stream is removed so its
 * key can be reopened. Stutter and lag reports are forwarded to the adaptive controller.
 */
package com.ui.access.cmpts.rtc.protect.net.client

import com.alvavia.media.common.IFrame
import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.android.playback.source.SimpleParserCallbacks
import com.ui.access.cmpts.rtc.protect.android.playback.source.VideoStreamSource
import com.ui.access.cmpts.rtc.protect.net.pojos.LiveStreamMetrics
import com.ui.access.cmpts.rtc.protect.net.ucore.UCoreLiveVideoStream
import com.ui.access.cmpts.rtc.protect.net.video.AdvancedVideoStream
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality
import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.access.cmpts.rtc.protect.unicam.Feature
import com.ui.access.cmpts.rtc.protect.util.None
import com.ui.access.cmpts.rtc.protect.util.Optional
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.access.cmpts.rtc.protect.util.Some

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.UUID

import timber.log.Timber

internal class LiveStreamManager(
    private val controllerClient: LiveStreamController,
    private val schedulers: SchedulerProvider
) {

    private val sendMetricsDisposable = CompositeDisposable()
    private val liveSourceCache = LiveSourceCache()
    private val liveAdaptiveStreamController = LiveAdaptiveStreamController.Impl(liveSourceCache, schedulers)

    /**
     * Starts out disposed so that the first start call runs the setup, while a live subscription
     * marks bitrate control as running.
     */
    private var bitrateDisposable = Disposable.disposed()

    /**
     * Starts adaptive bitrate control unless it is already running.
     */
    @Synchronized
    private fun reentrantAdaptiveStreamStart() {
        // The @Synchronized guard makes concurrent stream creations start the controller and
        // subscribe only once.
        if (!bitrateDisposable.isDisposed) {
            return
        }
        liveAdaptiveStreamController.start()
        val disposable = liveAdaptiveStreamController
            .bitrate()
            .switchMapSingle {
                // Pairs each bitrate with the first unpaused cached stream, cast to
                // UCoreLiveVideoStream; an empty cache or another stream type yields none, so the
                // value is only logged, and a newer bitrate cancels a pending lookup.
                liveSourceCache.getActiveStreams().firstOrNull()?.ubvVideoStream?.map { stream ->
                    Optional.of(stream as? UCoreLiveVideoStream) to it
                } ?: Single.just(Optional.none<UCoreLiveVideoStream>() to it)
            }
            .observeOn(schedulers.io)
            .subscribeBy(
                onError = { Timber.w(it, "Error while setting bitrate") },
                onNext = { (sourceOpt, bitrate) ->
                    when (sourceOpt) {
                        None -> Timber.w("no stream to set bitrate to")
                        is Some -> sourceOpt.value.sendBitrate(bitrate)
                    }
                }
            )

        bitrateDisposable = disposable
    }

    fun reportStutter() {
        liveAdaptiveStreamController.reportStutter()
    }

    fun reportStreamBehind(bufferLevel: Long, millisBehind: Long) {
        liveAdaptiveStreamController.reportStreamBehind(bufferLevel, millisBehind)
    }

    fun observeLiveSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): Single<VideoStreamSource> {
        // The connection is checked on subscription, not when this method is called, so a
        // disconnected controller fails the Single before the cache is touched.
        return Completable.fromAction {
            if (!controllerClient.isConnected) {
                throw Exception("Disconnected!")
            }
        }.andThen(getOrCreateSource(cameraId, cameraLens, streamQuality)).apply {
            // The log runs when the Single is built, not when it is subscribed.
            Timber.d("observeLiveSource: $streamQuality")
        }
    }

    private fun getOrCreateSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): Single<VideoStreamSource> =
        Single.fromCallable {
            // Runs on subscription: a cached source for the key is returned as is, otherwise a new
            // stream is opened and wrapped.
            liveSourceCache.getOrPut(cameraId, cameraLens, streamQuality) {
                VideoStreamSource(createStream(cameraId, cameraLens, streamQuality))
            }
        }

    private fun createStream(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): AdvancedVideoStream {
        // Calling this before opening keeps bitrate control running for every new stream; once it
        // is running, the call returns at once.
        reentrantAdaptiveStreamStart()
        val ubvStream = AdvancedVideoStream(controllerClient.openLiveStream(cameraId, cameraLens, streamQuality.channelId))

        ubvStream.addOnStateChangedListener { state, stream ->
            when (state) {
                AdvancedVideoStream.State.OPEN -> {
                    // Stats callbacks are registered only when the OPEN state comes with a stream.
                    if (stream != null) {
                        ubvStream.addCallback(stream)
                    }
                }
                // Closed or failed streams leave the cache, so the next request for the same key
                // opens a fresh stream. A newer stream cached under the same key since then stays.
                AdvancedVideoStream.State.CLOSED,
                AdvancedVideoStream.State.ERROR -> removeSource(cameraId, cameraLens, streamQuality, ubvStream)
                else -> Unit
            }
        }
        return ubvStream
    }

    private fun AdvancedVideoStream.addCallback(stream: UbvVideoStream) {
        // Frame stats are reported only for UCore live streams and only when the live stream
        // metrics feature is supported.
        if (stream is UCoreLiveVideoStream && Feature.LIVE_STREAM_METRICS.isSupported()) {
            parserCallbacksWrapper.registerCallbacks(object : SimpleParserCallbacks() {
                override fun VideoFrameAvailable(frame: IFrame) {
                    // Each parsed video frame sends stats along with whether the controller
                    // connection is direct.
                    stream.sendStats(frame, controllerClient.isDirect)
                }
            })
        }
    }

    private fun removeSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, stream: AdvancedVideoStream) {
        liveSourceCache.remove(cameraId, cameraLens, streamQuality, stream)
    }

    companion object {
        /**
         * A single random id shared by all manager instances, created when the companion is first
         * loaded.
         */
        val sessionId = UUID.randomUUID().toString()
    }

    fun sendLiveStreamMetrics(metrics: LiveStreamMetrics) {
    }
}

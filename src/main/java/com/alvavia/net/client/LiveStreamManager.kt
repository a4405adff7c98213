/*
 * Opens live video streams per camera, lens and quality through controllerClient and shares each
 * through a LiveSourceCache. observeLiveSource checks the connection, then returns the cached
 * source or creates one under a lock on the cache. Creating a stream also starts, if not already
 * running, a pipeline that sends each bitrate from the adaptive controller to the first active
 * stream. A state listener on every created stream evicts its entry on CLOSED or ERROR.
 */
package com.alvavia.net.client

import com.alvavia.net.ucore.UCoreLiveVideoStream
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.Feature
import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.net.video.UbvVideoStream
import com.ui.core.net.video.UbvVideoStream.State as StreamState
import com.ui.core.playback.source.VideoStreamSource
import com.ui.utils.None
import com.ui.utils.Optional
import com.ui.utils.SchedulerProvider
import com.ui.utils.Some

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.UUID

import com.alvavia.media.common.IFrame
import com.ui.core.playback.source.SimpleParserCallbacks

import timber.log.Timber

/**
 * Held as a var: later openLiveStream and isConnected calls use the replacement, while streams
 * already opened keep what they were given.
 */
class LiveStreamManager(
    var controllerClient: StreamProviderExt,
    private val schedulers: SchedulerProvider
) {

    private val sendMetricsDisposable = CompositeDisposable()
    val liveSourceCache = LiveSourceCache()
    private val liveAdaptiveStreamController: LiveAdaptiveStreamController = LiveAdaptiveStreamController.Impl(liveSourceCache, schedulers)
    /**
     * Starts disposed so that the first stream creation subscribes; a live subscription marks the
     * bitrate pipeline as running.
     */
    private var bitrateDisposable: Disposable = Disposable.disposed()

    companion object {
        val sessionId: String = UUID.randomUUID().toString()
    }

    @Synchronized
    private fun reentrantAdaptiveStreamStart() {
        // After the pipeline ends with an error, its subscription reports disposed, so the next
        // created stream starts the controller and subscribes again.
        if (bitrateDisposable.isDisposed.not()) {
            return;
        }
        liveAdaptiveStreamController.start()
        bitrateDisposable = liveAdaptiveStreamController.bitrate()
            .switchMapSingle { bitrate ->
                val bitrateLong = bitrate.toLong()
                // switchMapSingle drops the pending lookup for an older bitrate once a newer one
                // arrives. The target is whichever unpaused stream the cache yields first; with
                // none, the pair carries Optional.none().
                return@switchMapSingle liveSourceCache.activeStreams.firstOrNull()
                    ?.getUbvVideoStream()?.map { Pair(Optional.of(it as? UCoreLiveVideoStream), bitrateLong) }
                    ?:
                    Single.just(Pair(Optional.none(), bitrateLong))
            }
            .observeOn(schedulers.io)
            .subscribeBy(
                onNext = { (activeStream, bitrate) ->
                    if (activeStream == None) {
                        Timber.w("no stream to set bitrate to")
                    } else if (activeStream is Some) {
                        activeStream.value.sendBitrate(bitrate)
                    }
                },
                onError = {throwable ->
                    Timber.w(throwable, "Error while setting bitrate")
                }
            )
            }

    fun reportStutter() {
        liveAdaptiveStreamController.reportStutter()
    }

    fun reportStreamBehind(bufferLevel: Long, millisBehind: Long) {
        liveAdaptiveStreamController.reportStreamBehind(bufferLevel, millisBehind)
    }

    fun observeLiveSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): Single<VideoStreamSource> {
        // Deferred to subscription time, so every subscription rechecks the connection, and a
        // failure stops the chain before any stream is opened.
        val connectedCheck = Completable.fromAction {
            if (!controllerClient.isConnected()) {
                throw Exception("Disconnected!")
            };
        }
        Timber.d("observeLiveSource: $cameraId $streamQuality")
        return connectedCheck.andThen(getOrCreateSource(cameraId, cameraLens, streamQuality))
            .doOnSuccess{
                Timber.i("observeLiveSource $cameraId ${it.hashCode()}")
                // A cached source may already hold a failed stream; evicting it before throwing
                // makes the next call open a fresh one, and RxJava turns the throw into onError.
                if (it.stream.isStateError()) {
                    Timber.i("observeLiveSource error when init $cameraId")
                    removeSource(cameraId, cameraLens, streamQuality, it.stream)
                    throw Exception("observeLiveSource_error")
                }
            }
    }

    private fun getOrCreateSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): Single<VideoStreamSource> {
        return Single.fromCallable {
            // The lock matters because getOrPut on a ConcurrentMap can run the factory even when
            // another thread inserts first, which here would open an extra live stream.
            return@fromCallable synchronized(liveSourceCache) {
                liveSourceCache.getOrPut(cameraId, cameraLens, streamQuality) {
                    Timber.i("createStream $cameraId")
                    val stream = createStream(cameraId = cameraId, cameraLens = cameraLens, streamQuality = streamQuality)
                    VideoStreamSource(stream)
                }
            }
        }
    }

    private fun createStream (cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality): AdvancedVideoStream {
        reentrantAdaptiveStreamStart()

        val stream = AdvancedVideoStream(
                            controllerClient.openLiveStream(cameraId, cameraLens, streamQuality.channelId),
                        )

        // The listener captures the key and this exact stream, which removeSource needs for its
        // identity check.
        stream.addOnStateChangedListener{newState: StreamState, videoStream :UbvVideoStream? ->
            when (newState) {
                StreamState.OPEN -> {
                    // Metrics callbacks are attached only when the state change supplies a video
                    // stream.
                    videoStream?.also {
                        stream.addCallback(videoStream)
                    }
                }
                // Eviction makes the next observeLiveSource open a new stream instead of returning
                // this one. A newer stream cached under the same key since then stays.
                StreamState.CLOSED, StreamState.ERROR -> {
                    removeSource(cameraId, cameraLens, streamQuality, stream) // something happeneed to the stream
                }
                else -> {}
            }
        }

        return stream
    }

    private fun AdvancedVideoStream.addCallback(videoStream: UbvVideoStream) {
        // Other stream types, or an unsupported feature, leave the parser untouched. isDirect is
        // read on every frame, so a replaced controllerClient shows in later stats.
        if (videoStream is UCoreLiveVideoStream && Feature.LIVE_STREAM_METRICS.isSupported) {
            this.parserCallbacksWrapper.registerCallbacks(object : SimpleParserCallbacks() {

                override fun VideoFrameAvailable(frame: IFrame) {
                    videoStream.sendStats(frame, controllerClient.isDirect)
                }
            })
        }
    }

    private fun removeSource(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, stream: AdvancedVideoStream) {
        // Only drops the cache entry, and only while it still holds this stream. The stream is not
        // closed here.
        Timber.i("removeSource $cameraId")
        liveSourceCache.remove(cameraId = cameraId, cameraLens = cameraLens, streamQuality = streamQuality, stream = stream)
    }
}

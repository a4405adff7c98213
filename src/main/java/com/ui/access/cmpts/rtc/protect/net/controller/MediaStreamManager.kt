/*
 * Caches remote media streams per camera, lens and channel so that repeated requests reuse one
 * open stream instead of opening another. getMediaStream finds or creates a handler while holding
 * the lock on the handler map; the handler then either checks its cached stream against the
 * controller or opens a new one, and concurrent callers share a single open in progress. A
 * subscription started at construction listens for removed remote streams and drops every cached
 * stream whose msid matches. Each successful open also sweeps all handlers, removing cached
 * streams that are paused or unused and older than one second.
 */
package com.ui.access.cmpts.rtc.protect.net.controller

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.media.AdvancedMediaStream
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.util.SchedulerProvider
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.ui.unifi.core.base.net.client.MediaStreamController.Msid
import com.ui.unifi.core.base.net.client.MediaStreamController.RemoteStreamEvent
import com.ui.unifi.core.base.net.utils.mapNotNull
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

interface MediaStreamManager {

    fun getMsid(cameraId: String): Single<Msid>

    fun getMediaStream(cameraId: String, cameraLens: CameraLens, channelId: Int): Single<AdvancedMediaStream>

    class Impl(
        private val controllerClient: LiveStreamController,
        private val timeProvider: TimeProvider,
        private val schedulers: SchedulerProvider
    ) : MediaStreamManager {

        // Starts disposed so the first dispose call in listenForMediaStreams does nothing.
        private var mediaStreamsDisposable = Disposable.disposed()
        // Keyed by getMediaStreamKey and guarded by synchronizing on the map itself; entries are
        // never removed, only their cached streams are dropped.
        private val mediaStreamHandlers = mutableMapOf<String, MediaStreamHandler>()

        init {
            listenForMediaStreams()
        }

        override fun getMsid(cameraId: String): Single<Msid> {
            return Single.fromCallable {
                synchronized(mediaStreamHandlers) {
                    // Matches on camera only, ignoring lens and channel, so when several handlers
                    // qualify the map's iteration order decides which msid is returned.
                    val mediaStreamHandler = mediaStreamHandlers.values.firstOrNull {
                        it.cameraId == cameraId && it.mediaStream != null
                    }
                    // Fails the Single when no handler for this camera has a cached
                    // stream, or when no handler exists.
                    mediaStreamHandler?.mediaStream?.stream?.msid ?: error("Msid not found for $cameraId")
                }
            }
        }

        override fun getMediaStream(cameraId: String, cameraLens: CameraLens, channelId: Int): Single<AdvancedMediaStream> {
            return Single
                .fromCallable {
                    synchronized(mediaStreamHandlers) {
                        val mediaStreamKey = getMediaStreamKey(cameraId, cameraLens, channelId)
                        // Only creating the handler happens under the map lock; opening runs later
                        // in flatMap, so the lock is not held during network work.
                        mediaStreamHandlers.getOrPut(mediaStreamKey) { MediaStreamHandler(cameraId, cameraLens, channelId) }
                    }
                }
                .flatMap { it.mediaStreamOrOpen() }
        }

        private fun getMediaStreamKey(cameraId: String, cameraLens: CameraLens, channelId: Int): String{
            // For camera "cam1" and channel 2 this gives "media_stream_cam1_<lens>_2", with the
            // lens in its string form.
            return "media_stream_${cameraId}_${cameraLens}_$channelId"
        }

        private fun listenForMediaStreams() {
            mediaStreamsDisposable.dispose()
            // Only StreamRemoved events pass through. An error in the event stream is logged and
            // the subscription retries after one second, while a controller error completes the
            // chain, so the listener ends without retrying.
            mediaStreamsDisposable =
                controllerClient.mediaStreamController
                    .onErrorComplete() //ignore controller errors
                    .flatMapPublisher { it.remoteStreamEvents() }
                    .mapNotNull { it as? RemoteStreamEvent.StreamRemoved }
                    .map { it.msid }
                    .subscribeOn(schedulers.io)
                    .observeOn(schedulers.io)
                    .doOnError { error -> Timber.w(error, "Error while listening for media streams! Retrying...") }
                    .retryWhen { it.delay(1, TimeUnit.SECONDS) } //restart on errors
                    .subscribeBy(
                        onError = { error -> Timber.w(error, "Error while listening for media streams!") },
                        onNext = { msid -> onRemoteStreamRemoved(msid)}
                    )
        }

        // Takes the map lock and then each handler's lock inside dropCachedMediaStream, the same
        // map-then-handler order used by cleanupMediaStreams.
        private fun onRemoteStreamRemoved(removedMsid: Msid){
            synchronized(mediaStreamHandlers){
                mediaStreamHandlers.values.forEach { mediaStreamHandler ->
                    val msid = mediaStreamHandler.mediaStream?.stream?.msid
                    if (msid == removedMsid)
                        mediaStreamHandler.dropCachedMediaStream()
                }
            }
        }

        private fun cleanupMediaStreams() {
            Timber.d("cleanupMediaStreams")
            synchronized(mediaStreamHandlers) {
                mediaStreamHandlers.values.forEach {
                    //removes streams that are paused or unused
                    it.releaseMediaStreamIfUnused()
                }
            }
        }

        inner class MediaStreamHandler(val cameraId: String, private val cameraLens: CameraLens, private val channelId: Int) {
            var mediaStream: AdvancedMediaStream? = null
                private set
            private var openMediaStreamSingle: Single<AdvancedMediaStream>? = null
            /**
             * Reset whenever a stream is cached; releaseMediaStreamIfUnused uses it as a
             * one-second grace period.
             */
            private var timeAdded = timeProvider.currentTimeMillis()

            /**
             * The lock covers only assembling the chain, but that includes the call to
             * openMediaStream, which runs immediately as the argument of switchIfEmpty, so
             * creating or reusing the shared open Single happens under this lock.
             */
            @Synchronized //ensures openMediaStream won't be started multiple times
            fun mediaStreamOrOpen(): Single<AdvancedMediaStream> {
                return Maybe.fromCallable { mediaStream?.also { Timber.d("use cached: ${it.stream.msid}") } }
                    // the remote stream of a cached mediaStream could be closed,
                    // we must check this state before using this mediaStream
                    .flatMap { stream ->
                        controllerClient.mediaStreamController
                            .flatMap { it.isRemoteStreamOpened(stream.stream.msid).firstOrError() }
                            .flatMapMaybe { Timber.d("MediaStream check isOpen=${it}")
                                // A closed remote stream yields an empty Maybe, and switchIfEmpty
                                // then falls through to opening a new stream.
                                when {
                                    it -> Maybe.just(stream)
                                    else -> {
                                        releaseMediaStreamSingle()
                                        Maybe.empty()
                                    }
                                }
                            }
                    }
                    .switchIfEmpty(openMediaStream())
            }

            fun releaseMediaStreamIfUnused() {
                synchronized(this) {
                    val currentMediaStream = mediaStream ?: return
                    // Example: a stream cached at 10,000 ms and checked at 10,800 ms is 800 ms
                    // old, so it is kept; checked at 11,200 ms while paused or unused, it is
                    // removed and dropped. A stream's own post-cache sweep therefore never removes
                    // it.
                    if (timeProvider.currentTimeMillis() - timeAdded > 1000 && currentMediaStream.isPausedOrUnused) {
                        currentMediaStream.remove()
                        dropCachedMediaStream()
                    }
                }
            }

            @Synchronized
            fun dropCachedMediaStream() {
                // Clearing the shared open Single makes the next request start a fresh open rather
                // than replay the old result.
                releaseMediaStreamSingle()
                mediaStream?.stream?.msid?.let { Timber.d("dropCachedMediaStream: $it") }
                mediaStream = null
            }

            private fun openMediaStream(): Single<AdvancedMediaStream> {
                // cache() lets concurrent subscribers share one open, and doOnSuccess before it
                // caches the stream only once. The stored Single has no doFinally; the returned
                // one clears the reference when a subscriber terminates or is disposed.
                return openMediaStreamSingle ?: run {
                    createMediaStreamSingle()
                        .doOnSuccess { cacheMediaStream(it) }
                        .cache()
                        .also { openMediaStreamSingle = it }
                        .doFinally { releaseMediaStreamSingle() }
                }
            }

            private fun createMediaStreamSingle(): Single<AdvancedMediaStream> {
                return controllerClient.mediaStreamController.flatMap{ mediaStreamController ->
                    controllerClient.openMediaStream(cameraId, cameraLens, channelId)
                        .flatMap {
                            // The remote stream is resolved with the same controller instance that
                            // is wrapped into the AdvancedMediaStream.
                            mediaStreamController.getRemoteStream(it)
                        }
                        .map { AdvancedMediaStream.Impl(mediaStreamController, it) }
                }
            }

            @Synchronized
            fun releaseMediaStreamSingle() {
                openMediaStreamSingle = null
            }

            private fun cacheMediaStream(mediaStream: AdvancedMediaStream) {
                synchronized(this) {
                    Timber.d("cacheMediaStream: ${mediaStream.stream.msid}")
                    this.mediaStream = mediaStream
                    timeAdded = timeProvider.currentTimeMillis()
                }
                // Called after this handler's lock is released, so the sweep takes the map lock
                // and then handler locks in the map-then-handler order used elsewhere.
                cleanupMediaStreams()
            }
        }
    }
}

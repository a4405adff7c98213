/*
 * Keeps one remote media stream per camera, lens and channel, opening it through the stream
 * provider on first request and reusing it while the controller reports it still open. Handlers
 * live in a shared map guarded by synchronizing on the map, and each handler guards its own fields
 * with its own monitor. Every newly cached stream triggers a sweep that removes other cached
 * streams older than the minimum lifetime that are paused or unused. A background subscription
 * started at construction clears any cached stream whose msid the controller reports as removed.
 */
package com.alvavia.net.client

import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.AdvancedMediaStream
import com.ui.core.net.video.CameraLens
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.utils.RxExtensions
import com.ui.utils.SchedulerProvider
import com.ui.utils.TimeProvider
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MediaStreamManager {

    class Impl(
        protectClient: StreamProviderExt,
        private val timeProvider: TimeProvider,
        private val schedulers: SchedulerProvider
    ) {

        /**
         * Each open and each open-check reads this property again, but the removal listener stays
         * bound to the value present when init subscribed.
         */
        var protectClient: StreamProviderExt = protectClient

        /**
         * Starts already disposed, so the first dispose in listenForMediaStreams does nothing.
         */
        private var mediaStreamsDisposable: Disposable = Disposable.disposed()

        /**
         * Entries are never removed; only their cached stream is cleared. All access happens under
         * synchronized on this map.
         */
        private val mediaStreamHandlers = mutableMapOf<String, MediaStreamHandler>()

        /**
         * Runs after the property initializers above, so protectClient and mediaStreamsDisposable
         * are already set when the listener subscribes.
         */
        init {
            listenForMediaStreams()
        }

        /**
         * The lookup runs when the Single is subscribed, not when this is called, so it sees the
         * cache as it is at that moment.
         */
        fun getMsid(cameraId: String): Single<MediaStreamController.Msid> {
            return Single.fromCallable {
                synchronized(mediaStreamHandlers) {
                    // The first handler for this camera with a cached stream is used. If none has
                    // one, the Single fails with IllegalStateException.
                    val mediaStreamHandler = mediaStreamHandlers.values.firstOrNull { it.cameraId == cameraId && it.mediaStream != null }
                    mediaStreamHandler?.mediaStream?.stream?.msid
                        ?: throw IllegalStateException("Msid not found for $cameraId")
                }
            }
        }

        fun getMediaStream(
            cameraId: String,
            cameraLens: CameraLens,
            channelId: Int
        ): Single<AdvancedMediaStream> {
            return Single.fromCallable {
                synchronized(mediaStreamHandlers) {
                    val mediaStreamKey = getMediaStreamKey(cameraId, cameraLens, channelId)
                    // One handler is created per key and then reused. The map lock is released
                    // before getMediaStreamOrOpen, so opening a stream runs outside it.
                    mediaStreamHandlers.getOrPut(mediaStreamKey) {
                        MediaStreamHandler(
                            cameraId = cameraId,
                            cameraLens = cameraLens,
                            channelId = channelId
                        )
                    }
                }
            }.flatMap { mediaStreamHandler ->
                mediaStreamHandler.getMediaStreamOrOpen()
            }
        }

        /**
         * For example, camera "A" on channel 0 gives "media_stream_A_<lens>_0", with the lens's
         * string form in the middle.
         */
        private fun getMediaStreamKey(
            cameraId: String,
            cameraLens: CameraLens,
            channelId: Int
        ) = "media_stream_${cameraId}_${cameraLens}_$channelId"

        private fun listenForMediaStreams() {
            mediaStreamsDisposable.dispose()
            // Only StreamRemoved events pass the filter, and other event types map to null and are
            // dropped. An error in the event stream resubscribes after RETRY_DELAY seconds and
            // fetches the controller again. If getting the controller fails, onErrorComplete turns
            // it into an empty stream that completes without a retry.
            mediaStreamsDisposable = RxExtensions.mapNotNull(protectClient
                .mediaStreamController
                .onErrorComplete()
                .flatMapPublisher {
                    it.remoteStreamEvents()
                }) { remoteStreamEvent ->
                remoteStreamEvent as? MediaStreamController.RemoteStreamEvent.StreamRemoved
            }
                .map { it.msid }
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.io)
                .doOnError {
                    Timber.w(it, "Error while listening for media streams! Retrying...")
                }
                .retryWhen { it.delay(Constants.RETRY_DELAY, TimeUnit.SECONDS) }
                .subscribeBy(
                    onError = {
                        Timber.w(it, "Error while listening for media streams!")
                    },
                    onNext = ::onRemoteStreamRemoved
                )
        }

        private fun onRemoteStreamRemoved(msid: MediaStreamController.Msid) {
            synchronized(mediaStreamHandlers) {
                mediaStreamHandlers.values.forEach { mediaStreamHandler ->
                    val mediaStream = mediaStreamHandler.mediaStream
                    // Msid equality decides the match, so every handler caching that msid is
                    // cleared.
                    if (mediaStream?.stream?.msid == msid) {
                        mediaStreamHandler.dropCachedMediaStream()
                    }
                }
            }
        }

        private fun cleanupMediaStreams() {
            Timber.d("cleanupMediaStreams")

            synchronized(mediaStreamHandlers) {
                mediaStreamHandlers.values.forEach { mediaStreamHandler ->
                    mediaStreamHandler.releaseMediaStreamIfUnused()
                }
            }
        }

        private inner class MediaStreamHandler(
            val cameraId: String,
            private val cameraLens: CameraLens,
            private val channelId: Int
        ) {

            var mediaStream: AdvancedMediaStream? = null
                private set

            private var openMediaStreamSingle: Single<AdvancedMediaStream>? = null

            private var timeAdded: Long = timeProvider.currentTimeMillis()

            /**
             * The lock only covers building the chain, and switchIfEmpty evaluates openMediaStream
             * right away. A cached stream is kept only if the first isRemoteStreamOpened value is
             * true; otherwise the flow falls through to opening a new stream.
             */
            @Synchronized
            fun getMediaStreamOrOpen(): Single<AdvancedMediaStream> {
                return Maybe.fromCallable {
                    mediaStream?.also {
                        Timber.d("use cached: ${it.stream.msid}")
                    }
                }.flatMap { mediaStream ->
                    protectClient.mediaStreamController
                        .flatMap {
                            it.isRemoteStreamOpened(mediaStream.stream.msid).firstOrError()
                        }.flatMapMaybe { isOpen ->
                            Timber.d("MediaStream check isOpen=$isOpen")
                            if (isOpen) {
                                Maybe.just(mediaStream)
                            } else {
                                releaseMediaStreamSingle()
                                Maybe.empty()
                            }
                        }
                }.switchIfEmpty(
                    openMediaStream()
                )
            }

            /**
             * By Kotlin precedence, the whole chain after the elvis applies only when a new Single
             * is created. Later callers get the stored cached Single, which lacks doFinally, so
             * concurrent callers share one open. The returned Single clears the stored one when it
             * ends or is disposed.
             */
            private fun openMediaStream() = openMediaStreamSingle ?: createMediaStreamSingle()
                .doOnSuccess(::cacheMediaStream)
                .cache()
                .also {
                    openMediaStreamSingle = it
                }.doFinally {
                    releaseMediaStreamSingle()
                }

            /**
             * The provider returns an msid, and the controller then resolves the remote stream for
             * that msid, which is wrapped in an AdvancedMediaStream.
             */
            private fun createMediaStreamSingle(): Single<AdvancedMediaStream> {
                return protectClient.mediaStreamController
                    .flatMap { mediaStreamController ->
                        protectClient.openMediaStream(
                            cameraId,
                            cameraLens,
                            channelId
                        ).flatMap { msid ->
                            mediaStreamController.getRemoteStream(msid)
                        }.map { remoteMediaStream ->
                            AdvancedMediaStream.Impl(mediaStreamController, remoteMediaStream)
                        }
                    }
            }

            @Synchronized
            internal fun releaseMediaStreamSingle() {
                openMediaStreamSingle = null
            }

            private fun cacheMediaStream(mediaStream: AdvancedMediaStream) {
                synchronized(this) {
                    Timber.d("cacheMediaStream: ${mediaStream.stream.msid}")
                    this.mediaStream = mediaStream
                    timeAdded = timeProvider.currentTimeMillis()
                }
                // Called outside this handler's lock because cleanupMediaStreams takes the map
                // lock and then each handler's lock. Calling it while holding this lock would take
                // them in the opposite order from onRemoteStreamRemoved.
                cleanupMediaStreams()
            }

            @Synchronized
            fun dropCachedMediaStream() {
                releaseMediaStreamSingle()
                mediaStream?.stream?.msid?.let {
                    Timber.d("dropCachedMediaStream: $it")
                }
                mediaStream = null
            }

            /**
             * For example, a stream cached at 5000 ms and checked at 5800 ms is 800 old and is
             * kept. At 6200 ms it is 1200 old and is removed if paused or unused. An age of
             * exactly 1000 ms is kept.
             */
            fun releaseMediaStreamIfUnused() {
                synchronized(this) {
                    mediaStream?.let { ms ->
                        if ((timeProvider.currentTimeMillis() - timeAdded) > Constants.MEDIA_STREAM_RELEASE_MIN_LIFETIME
                            && ms.isPausedOrUnused
                        ) {
                            ms.remove()
                            dropCachedMediaStream()
                        }
                    }
                }
            }
        }

        private companion object {
            object Constants {
                /**
                 * Seconds, because retryWhen delays with TimeUnit.SECONDS.
                 */
                const val RETRY_DELAY = 1L
                const val MEDIA_STREAM_RELEASE_MIN_LIFETIME = 1000L // minimum age in ms before a cached stream may be released
            }
        }

    }

}

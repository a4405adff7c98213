/*
 * Runs a two-way audio session to a camera and returns a stream of raw recorded byte chunks for a
 * level display. Impl gets talkback settings, cached after the first success, and opens a data
 * channel with them. It then runs TwoWayAudio over that channel and lets through at most one chunk
 * per 100 ms. MediaStreamImpl enables media-stream talkback, runs MediaStreamTwoWayAudio, and
 * disables talkback again when the stream ends.
 */
package com.ui.access.cmpts.rtc.protect.util.talkback

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import com.ui.access.cmpts.rtc.protect.util.andThenFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

interface Talkback {

    /**
     * Starts a talkback session, and returns
     *
     * @return [Flowable<ByteArray>] with raw audio bytes data level to update audio progress bar
     */
    fun start(): Flowable<ByteArray>

    /**
     * Implementation of Talkback, which it performs a data channel call
     */
    class Impl(
        private val controllerClient: LiveStreamController,
        private val cameraId: String,
    ) : Talkback {

        // Filled only by loadTwoWayAudioSettings on success, so once the channel opens it holds
        // the settings used to open it.
        private var twoWayAudioSettings: TwoWayAudio.Settings? = null

        override fun start(): Flowable<ByteArray> {
            return loadTwoWayAudioSettings()
                .flatMap { controllerClient.openTalkbackDataChannel(cameraId, it) }
                .flatMapPublisher { dataChannel ->
                    val settings = twoWayAudioSettings ?: throw Exception(
                        "TwoWayAudio Settings is null"
                    )
                    // The throttle below keeps only the newest chunk in each 100 ms window.
                    TwoWayAudio(controllerClient, dataChannel, settings).start()
                }.throttleLatest(100, TimeUnit.MILLISECONDS)
        }

        private fun loadTwoWayAudioSettings(): Single<TwoWayAudio.Settings> {
            // A cached value skips the controller call. Before the first success, every start
            // fetches again.
            return twoWayAudioSettings?.let { Single.just(it) }
                ?: controllerClient.getTalkbackSettings(cameraId)
                    .doOnSuccess { twoWayAudioSettings = it }
        }
    }

    /**
     * Implementation of Talkback, which it performs a media stream call
     */
    class MediaStreamImpl(
        private val cameraId: String,
        private val controllerClient: LiveStreamController,
    ) : Talkback {
        /**
         * Holds the disable subscriptions so they outlive the talkback stream that started them.
         */
        private val foreverSubs = CompositeDisposable()

        override fun start(): Flowable<ByteArray> {
            return controllerClient.enableMediaStreamTalkback(cameraId)
                .andThenFlowable {
                    MediaStreamTwoWayAudio(controllerClient).start()
                }.doFinally {
                    // doFinally fires on completion, error or cancellation, so disable is tried
                    // however the session ends. Failures are only logged.
                    controllerClient.disableMediaStreamTalkback(cameraId)
                        .subscribeBy(
                            onError = { Timber.w(it, "Error stopping talkback!") },
                            onComplete = {},
                        ).addTo(foreverSubs)
                }
        }
    }
}

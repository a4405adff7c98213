/*
 * Starts two-way audio talkback to a camera and exposes the audio frames as a Flowable of byte
 * arrays. MediaStreamImpl switches media-stream talkback on, runs a MediaStreamTwoWayAudio and
 * switches talkback off when the stream ends. Impl loads talkback settings, cached on the
 * ProtectController or fetched with a fallback, opens a talkback data channel with them, hands the
 * channel to dataChannelCallback and runs a TwoWayAudio over it. Its output is throttled to at
 * most one frame per 100 ms.
 */
package com.alvavia.util

import com.ui.access.rtc.pr.ProtectController
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.models.TalkBackSettings
import com.ui.core.net.client.OutputDataChannel
import com.ui.core.util.andThenFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

interface Talkback {

    fun start(): Flowable<ByteArray>

    class MediaStreamImpl constructor(
        private val cameraId: String,
        private val controllerClient: StreamProviderExt
    ) : Talkback {

        // Holds the disable calls' subscriptions apart from the talkback stream, so a disable runs
        // on after that stream ends.
        private val foreverSubs = CompositeDisposable()

        override fun start(): Flowable<ByteArray> {

            // Audio starts only after enabling completes; doFinally runs the disable on
            // completion, error or cancellation.
            return controllerClient.enableMediaStreamTalkback(cameraId)
                .andThenFlowable { MediaStreamTwoWayAudio(controllerClient).start() }
                .doFinally {
                    controllerClient.disableMediaStreamTalkback(cameraId)
                        .subscribeBy(
                            onError = { Timber.w(it, "Error stopping talkback!") },
                            onComplete = {}
                        ).addTo(foreverSubs)
                }
        }
    }

    class Impl constructor(
        private val controllerClient: StreamProviderExt,
        private val protectController: ProtectController,
        private val cameraId: String,
        val dataChannelCallback: (OutputDataChannel) -> Unit
    ) : Talkback {

        companion object {

            fun loadTwoWayAudioSettings(
                streamProvider: StreamProviderExt, controller: ProtectController
            ): Single<TalkBackSettings> {

                // A cached value skips the fetch; the last step of this chain fills the cache on
                // first use.
                val twoWayAudioSettings = controller.twoWayAudioSettings
                if (twoWayAudioSettings != null)
                    return Single.just(twoWayAudioSettings)

                return streamProvider.getTalkbackSettings(controller.rtcDevice.fetchId())
                    .timeout(500, TimeUnit.MILLISECONDS)
                    .doOnSuccess {
                        // Thrown so a non-positive sampling rate falls into onErrorReturn below,
                        // like a fetch error or the 500 ms timeout.
                        if (it.samplingRate <= 0) {
                            throw Exception("TalkBackSettings not match")
                        }
                    }
                    .onErrorReturn {
                        controller.logger.i("twoWayAudioSettings onErrorReturn $it")
                        // The two fallbacks differ only in two arguments, 8182 vs 7004 and 48000
                        // vs 22050.
                        if (controller.rtcDevice.isReaderDevice) {
                            TalkBackSettings(
                                "aac",
                                "",
                                "",
                                8182,
                                null,
                                null,
                                1,
                                48000,
                                16,
                                0,
                                null
                            )
                        } else {
                            TalkBackSettings(
                                "aac",
                                "",
                                "",
                                7004,
                                null,
                                null,
                                1,
                                22050,
                                16,
                                0,
                                null
                            )
                        }
                    }
                    .doOnSuccess {
                        // Runs after onErrorReturn, so fallback settings are cached too and later
                        // calls skip the fetch.
                        controller.logger.i("save twoWayAudioSettings $it")
                        controller.twoWayAudioSettings = it
                    }
            }

        }

        override fun start(): Flowable<ByteArray> {
            // throttleLatest at the end passes the first frame, then the latest of each 100 ms
            // window, dropping frames in between.
            return loadTwoWayAudioSettings(controllerClient, protectController)
                .flatMap { controllerClient.openTalkbackDataChannel(cameraId, it) }
                .flatMapPublisher {
                    // Reads the settings that loadTwoWayAudioSettings just cached on the
                    // controller.
                    val twoWayAudioSettings = protectController.twoWayAudioSettings
                        ?: throw Exception("TwoWayAudio Settings is null")
                    dataChannelCallback.invoke(it)

                    val settings = TwoWayAudioSettings(twoWayAudioSettings)

                    TwoWayAudio(controllerClient, it, settings)
                        .apply {
                            if (protectController.rtcDevice.isReaderDevice) {
                                // Keeps the low 24 bits of the controller's identity hash, a value
                                // from 0 to 16777215.
                                ssrc = (System.identityHashCode(protectController) and 0xFFFFFF)
                            } else {
                                val playoutSampleRate = protectController.playoutSampleRate
                                protectController.logger.i("playoutSampleRate=$playoutSampleRate")
                                // forceSampleRate is set only for a non-null, nonzero playout
                                // rate; otherwise it is left untouched.
                                if (playoutSampleRate != null && playoutSampleRate != 0) {
                                    val limitSampleRate = controllerClient.getLimitSampleRate()?.firstOrNull {
                                        it == playoutSampleRate
                                    }

                                    this.forceSampleRate = playoutSampleRate
                                    protectController.logger.i("apply forceSampleRate $playoutSampleRate because device capabilities")
                                }
                            }

                        }.start()
                }
                .throttleLatest(100, TimeUnit.MILLISECONDS)

        }
    }
}

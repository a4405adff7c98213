/*
 * Plays a camera's live stream on top of UbntPlayer. It picks the stream quality from the lens,
 * the camera's adaptive-stream support and an optional forced quality, then opens the matching
 * live source with growing retry delays. A playback error stops the player and posts a replay one
 * second after release; any stop cancels a pending replay. When live stream metrics are supported,
 * each resume starts a ten-second sampler that pushes cumulative playback stats into a subject. A
 * scan turns those totals into per-interval deltas and sends each one's stutter percentage for the
 * current stream id.
 */
package com.ui.access.cmpts.rtc.protect.media

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.ZeroBufferingManager
import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed
import com.ui.access.cmpts.rtc.protect.android.playback.source.ISource
import com.ui.access.cmpts.rtc.protect.android.playback.source.VideoStreamSource
import com.ui.access.cmpts.rtc.protect.net.pojos.LiveStreamMetrics
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality
import com.ui.access.cmpts.rtc.protect.unicam.Feature
import com.ui.access.cmpts.rtc.protect.views.PlayerView
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import timber.log.Timber

class UbntLivePlayer(
    controllerClient: LiveStreamController,
    cameraId: String,
    playerView: PlayerView,
    audioType: AudioType,
    playAudio: Boolean,
    playbackListener: Player.PlaybackListener?,
    private val cameraLens: CameraLens,
    private val playbackLatency: PlaybackLatency
) : UbntPlayer(controllerClient, cameraId, playerView, audioType, playAudio, playbackListener) {

    /**
     * Set on each source lookup and null before the first one, in which case
     * isStreamQualityChanging returns false.
     */
    private var currentStreamQuality: StreamQuality? = null
    private var supportsAdaptiveStreamQuality: Boolean? = null

    /**
     * A new value restarts playback only when it changes the resolved quality, so forcing a value
     * the helper maps to the current quality leaves the stream running.
     */
    var forceStreamQuality: StreamQuality? by Delegates.observable<StreamQuality?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue && isStreamQualityChanging()) {
            restart()
        }
    }

    /**
     * Both start out disposed, so stop and startSendingStats can dispose them before any
     * subscription exists.
     */
    private var statsDisposable: Disposable = Disposable.disposed()
    private var metricsDisposable: Disposable = Disposable.disposed()
    private var statsSubject: PublishSubject<PlaybackStats> = PublishSubject.create()
    /**
     * recover posts this runnable and stop removes it, so a stop within the one-second delay
     * cancels the pending replay.
     */
    private val replayRunnable = Runnable { play() }

    override fun debugString(): String = "state=${playerState} currentQuality=${currentStreamQuality}"

    override fun play(fromTimestamp: Long, toTimestamp: Long, playbackSpeed: PlaybackSpeed) {
        Timber.d("play $cameraId")
        super.play(fromTimestamp, toTimestamp, playbackSpeed)

    }

    /**
     * Sampling restarts on every resume; startSendingStats disposes the earlier subscriptions
     * first, so repeated resumes do not stack timers.
     */
    override fun resumeStream() {
        Timber.d("resumeStream")
        super.resumeStream()
        if (Feature.LIVE_STREAM_METRICS.isSupported) {
            startSendingStats()
        }
    }

    /**
     * Pausing a live stream fully stops it rather than holding its position.
     */
    override fun pause() {
        Timber.d("pause")
        stop()
    }

    override fun stop(onPlayerReleased: (() -> Unit)?) {
        Timber.d("stop $cameraId")
        handler.removeCallbacks(replayRunnable)
        if (Feature.LIVE_STREAM_METRICS.isSupported) {
            // A final sample is pushed before completion so the scan emits one last delta for the
            // time since the previous ten-second tick; completing the subject also ends the
            // metrics subscription.
            statsSubject.onNext(playbackStats)
            statsSubject.onComplete()
        }
        statsDisposable.dispose()
        super.stop(onPlayerReleased)
    }

    override fun recover() {
        Timber.d("recover $cameraId")
        // The replay is scheduled only once the player has been released, one second after the
        // release callback runs.
        stop {
            handler.postDelayed(replayRunnable, 1000L)
        }
    }

    override fun onBufferChanged(bufferLevel: Long) {
        super.onBufferChanged(bufferLevel)
        // Buffer trimming runs while playing, or in any state while muted; otherwise only the base
        // handling applies.
        if (playerState != Player.PlayerState.PLAYING && !isMuted) {
            return
        }

        (bufferingManager as? LiveBufferingManager)?.shouldDropBufferToLevel()?.let {
            if (it >= 0L) {
                Timber.d("dropping buffer level from: $bufferLevel to $it")
                player?.dropBuffer(it)
            }
        }
    }

    override fun onPlaybackError(error: Throwable) {
        super.onPlaybackError(error)
        Timber.d(error, "onPlaybackError")
        recover()
    }

    override fun observeVideoSource(
        playbackTimestamp: Long,
        toTimestamp: Long
    ): Single<VideoStreamSource> {
        // The requested range is ignored, and every call resolves the live source afresh.
        return observeVideoSource()
    }

    // Resolves the live stream quality for the camera, then opens the matching live source.
    private fun observeVideoSource(): Single<VideoStreamSource> {
        return controllerClient.observeCamera(cameraId)
            .firstOrError()
            .map {
                Timber.i("camera get")
                // Stored so isStreamQualityChanging can recompute the quality without another
                // camera lookup.
                supportsAdaptiveStreamQuality = it.supportsAdaptiveLiveStream()
                LiveStreamQualityHelper.getLiveStreamQuality(
                    cameraLens, it.supportsAdaptiveLiveStream(), forceStreamQuality
                )
            }
            .flatMap {
                // Recorded before the source opens, so a forceStreamQuality change made meanwhile
                // is compared against this value.
                currentStreamQuality = it
                controllerClient.liveStreamManager.observeLiveSource(cameraId, cameraLens, it)

            }
            .increasingRetry(5)
    }

    // Retries up to [times] times, waiting one second longer before each new attempt.
    private fun <T> Single<T>.increasingRetry(times: Long): Single<T> {
        return retryWhen { errors ->
            var count = 0L
            // With times = 5, the waits before retries are 1, 2, 3, 4 and 5 seconds (15 s in
            // total). The failure after the fifth retry is passed on, so no further attempt is
            // made.
            errors.flatMap { error ->
                if (++count > times) Flowable.error<Long>(error) else Flowable.timer(count, TimeUnit.SECONDS)
            }
        }
    }

    override fun releaseSource(source: ISource) {
        // The source argument is not used; release goes through the owner with a delay.
        videoStreamSourceOwner.releaseDelayed()
    }

    override fun createBufferingManager(): BufferingManager {
        Timber.d("createBufferingManager: $playbackLatency")
        // Each latency maps to exactly one manager, and the when has no else branch.
        return when (playbackLatency) {
            PlaybackLatency.Low -> AlwaysReadableBufferingManager()
            PlaybackLatency.Normal -> LiveDynamicBufferingManager()
            PlaybackLatency.Zero -> ZeroBufferingManager()
        }
    }

    /**
     * Compares the quality in use with the one the helper would pick now, using the same lens and
     * stored adaptive support.
     */
    internal fun isStreamQualityChanging(): Boolean {
        val currentStreamQuality = currentStreamQuality ?: return false
        val supportsAdaptiveStreamQuality = this.supportsAdaptiveStreamQuality ?: return false
        return currentStreamQuality != LiveStreamQualityHelper.getLiveStreamQuality(cameraLens, supportsAdaptiveStreamQuality, forceStreamQuality)
    }

    private fun startSendingStats() {
        if (statsSubject.hasComplete()) {
            statsSubject = PublishSubject.create()
        }
        statsDisposable.dispose()
        // Every ten seconds the cumulative stats are pushed into the subject; an error is only
        // logged.
        statsDisposable = Observable.interval(10L, TimeUnit.SECONDS)
            .subscribeBy(
                onError = {
                    Timber.w(it, "Interval error")
                },
                onNext = {
                    statsSubject.onNext(playbackStats)
                })
        metricsDisposable.dispose()
        // The scan starts from EMPTY, which skip(1) drops. Cumulative samples of (500, 10000) then
        // (1500, 20000) emit deltas of (500, 10000) and (1000, 10000), that is 5% then 10%
        // stutter.
        metricsDisposable = statsSubject
            .map { Metrics(it.totalBufferingTime, it.elapsedTime) }
            .scan(MetricsScan.EMPTY) { metricsScan, total ->
                val metrics = total - metricsScan.total
                MetricsScan(total, metrics)
            }
            .skip(1)
            .subscribeBy(
                onError = {
                    Timber.w(it, "Error while sending")
                },
                onNext = {
                    sendMetrics(it.current)
                }
            )
    }

    private fun sendMetrics(metrics: Metrics) {
        // Without a stream id, the interval's metrics are dropped.
        streamId?.let {
            controllerClient.liveStreamManager.sendLiveStreamMetrics(
                createMetrics(it, metrics)
            )
        }
    }

    private fun createMetrics(requestId: String, metrics: Metrics): LiveStreamMetrics {
        // Only the stutter value comes from the interval; the request id is the stream id.
        return LiveStreamMetrics(requestId, 0, metrics.stutter)
    }

    internal data class Metrics(private val bufferingTime: Long, private val elapsedTime: Long) {
        /**
         * Buffering time as a percentage of elapsed time, so 1000 of 10000 gives 10f; zero elapsed
         * time gives 0f instead of dividing by zero.
         */
        val stutter: Float = if (elapsedTime != 0L) (bufferingTime * 100).toFloat() / elapsedTime else 0f

        /**
         * Subtracting one cumulative sample from a later one gives the change between them.
         */
        operator fun minus(other: Metrics) = Metrics(
            bufferingTime - other.bufferingTime,
            elapsedTime - other.elapsedTime
        )

        companion object {
            val EMPTY = Metrics(0, 0)
        }
    }

    /**
     * total holds the latest cumulative sample and current holds its difference from the sample
     * before.
     */
    internal data class MetricsScan(val total: Metrics, val current: Metrics) {
        companion object {
            val EMPTY = MetricsScan(Metrics.EMPTY, Metrics.EMPTY)
        }
    }

    /**
     * Chooses the buffering manager in createBufferingManager.
     */
    enum class PlaybackLatency {
        Low,
        Normal,
        Zero
    }


}

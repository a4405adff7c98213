/*
 * Plays a live camera stream on top of UbntPlayer. It fetches the live source from the stream
 * provider with growing retries, picks a buffering manager from the requested latency, and trims
 * the buffer while playing. Playback errors call recover(), which stops the player and, once it is
 * released, posts a replay through the handler, up to three times. With live-stream metrics on,
 * resumeStream starts a ten-second stats interval into statsSubject, and stop sends a final sample
 * and completes it.
 */
package com.ui.core.media

import com.ui.access.rtc.pr.ProtectController
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.Feature
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.source.ISource
import com.ui.core.playback.source.VideoStreamSource
import com.ui.core.util.PlayerSnapshotCache
import com.ui.core.util.timber.FileTree
import com.ui.core.views.PlayerView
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
        private val playerSnapshotCache: PlayerSnapshotCache,
        streamProvider: StreamProviderExt,
        cameraId: String,
        private val playerView: PlayerView,
        audioType: AudioType,
        playAudio: Boolean,
        playbackListener: Player.PlaybackListener?,
        private val cameraLens: CameraLens,
        private val playbackLatency: PlaybackLatency,
        private val sessionStreamQualityProvider: SessionStreamQualityProvider,
        playbackAnalytics: PlaybackAnalytics?
) : UbntPlayer(streamProvider, cameraId, playerView, audioType, playAudio, playbackListener, playbackAnalytics) {
    /**
     * Counts recover() calls; it is raised after each stop completes, and once it exceeds 3 no
     * replay is posted.
     */
    var recoverCount = 0

    /**
     * A restart happens only when the value actually changes and the best quality for the new
     * value differs from the one now playing; assigning the same value again does nothing.
     */
    override var forceStreamQuality: StreamQuality? by Delegates.observable(null) { _, old, new ->
        if (old != new && isStreamQualityChanging()) {
            restart()
        }
    }

    private var statsDisposable: Disposable = Disposable.disposed()
    /**
     * Replaced in startSendingStats after completion, because a completed PublishSubject ignores
     * further items.
     */
    private var statsSubject = PublishSubject.create<PlaybackStats>()
    private val snapshotSaver = PlayerSnapshotCache.Saver(playerSnapshotCache)
    /**
     * Kept as one instance so stop can cancel a pending replay with removeCallbacks.
     */
    private val replayRunnable = Runnable { play() }

    override fun debugString(): String {
        return "state=$playerState currentQuality=${streamProvider.currentStreamQuality}"
    }

    override fun play(playbackTimestamp: Long, endTime: Long, playbackSpeed: PlaybackSpeed) {
        FileTree.d("play")
        Timber.d("play $cameraId ${this.hashCode()}")
        super.play(playbackTimestamp, endTime, playbackSpeed)
    }

    override fun resumeStream() {
        FileTree.d("resumeStream")
        Timber.d("resumeStream")
        super.resumeStream()
        if (Feature.LIVE_STREAM_METRICS.isSupported) {
            startSendingStats()
        }
    }

    override fun pause() {
        FileTree.d("pause")
        Timber.d("pause")
        // For live playback, pause does a full stop, which also ends stats and cancels any pending
        // replay.
        stop()
    }

    override fun stop(onPlayerReleased: (() -> Unit)?) {
        FileTree.d(Exception("Player stopped"), "stop")
        Timber.d("stop $cameraId ${this.hashCode()}")
        // Without this, a replay posted by recover could restart the player after an explicit
        // stop.
        handler.removeCallbacks(replayRunnable)
        if (Feature.LIVE_STREAM_METRICS.isSupported) {
            // One last stats sample goes out before completion, so the final state is reported.
            statsSubject.onNext(playbackStats)
            statsSubject.onComplete()
        }
        statsDisposable.dispose()
        super.stop(onPlayerReleased)
    }

    override fun onPlayerPositionChanged(playbackTimestamp: Long) {
        snapshotSaver.onFrame(cameraId, cameraLens, playerView)
    }

    override fun recover() {
        FileTree.d("recover")
        Timber.d("recover $cameraId ${this.hashCode()} recoverCount=$recoverCount")
        // The counting and the replay run in the release callback, after the player is released.
        // Example: the fourth call raises recoverCount to 4, which is above 3, so it returns
        // without posting; the first three each replay 1000 ms later.
        stop {
            recoverCount++
            if (recoverCount > 3) {
                return@stop
            }
            handler.postDelayed(replayRunnable, 1000)
        }
    }

    override fun onBufferChanged(bufferLevel: Long) {
        super.onBufferChanged(bufferLevel)

        // Trimming continues when the player is PLAYING, or when it is muted in any state.
        if (playerState != Player.PlayerState.PLAYING && !isMuted) return

        val bufferingManager = bufferingManager
        if (bufferingManager is LiveBufferingManager) {
            bufferingManager.shouldDropBufferToLevel().let { bufferMs ->
                if (bufferMs >= 0) {
                    Timber.d("dropping buffer level from: $bufferLevel to $bufferMs")
                    player?.dropBuffer(bufferMs)
                }
            }
        }
    }

    override fun onPlaybackError(error: Throwable) {
        super.onPlaybackError(error)
        FileTree.d(error, "onPlaybackError")
        Timber.d(error, "onPlaybackError")
        recover()
    }

    override fun observeVideoSource(playbackTimestamp: Long, endTime: Long): Single<VideoStreamSource> {
        // Live playback ignores the requested timestamp and end time.
        return observeVideoSource()
    }

    private fun observeVideoSource(): Single<VideoStreamSource> {
        return streamProvider.getLiveSource(cameraId, cameraLens, forceStreamQuality)
                .doOnSuccess {
                    // Analytics records the quality the provider reports after the fetch, not
                    // forceStreamQuality.
                    streamProvider.currentStreamQuality?.let {
                        playbackAnalytics?.setStreamQuality(it)
                    }
                }
                .increasingRetry(5)
    }

    // Retries up to [times] times, waiting one second longer before each retry.
    private fun <T : Any> Single<T>.increasingRetry(times: Long): Single<T> {
        return retryWhen { errors ->
            var retryCounter = 0L
            // Each subscription gets its own counter, and past [times] the error is passed on. With 5
            // the waits are 1, 2, 3, 4 and 5 seconds, 15 s in all.
            errors.flatMap { error ->
                retryCounter++
                if (retryCounter > times) {
                    Flowable.error<Long>(error)
                } else {
                    Flowable.timer(retryCounter, TimeUnit.SECONDS)
                }
            }
        }
    }

    override fun releaseSource(source: ISource) {
        // Release goes through videoStreamSourceOwner with a delay rather than releasing the given
        // source at once.
        videoStreamSourceOwner.releaseDelayed()
    }

    override fun createBufferingManager(): BufferingManager {
        Timber.d("createBufferingManager: $playbackLatency")
        // Zero uses the controller's zero-buffer manager, Low one that stays readable, and Normal
        // a dynamic live manager.
        return when (playbackLatency) {
            PlaybackLatency.Zero -> ProtectController.ZeroBufferingManager()
            PlaybackLatency.Low -> AlwaysReadableBufferingManager()
            PlaybackLatency.Normal -> LiveDynamicBufferingManager()
        }
    }

    enum class PlaybackLatency {
        Low, Normal, Zero
    }

    private fun isStreamQualityChanging(): Boolean {
        // With no current quality there is nothing to compare, so no restart is made.
        val currentStreamQuality = streamProvider.currentStreamQuality ?: return false
        val bestStreamQuality = LiveStreamQualityHelper.getLiveStreamQuality(
                cameraLens,
                streamProvider.supportsAdaptiveStreamQuality,
                forceStreamQuality,
                sessionStreamQualityProvider.sessionStreamQuality
        )
        return currentStreamQuality != bestStreamQuality
    }

    private fun startSendingStats() {
        if (statsSubject.hasComplete()) {
            statsSubject = PublishSubject.create()
        }
        // Disposing the old interval first stops repeated resumeStream calls from stacking timers.
        statsDisposable.dispose()
        // Observable.interval emits on RxJava's computation scheduler by default, so stats are
        // pushed off the calling thread.
        statsDisposable = Observable.interval(10, TimeUnit.SECONDS).subscribeBy(
                onNext = {
                    statsSubject.onNext(playbackStats)
                },
                onError = {
                    Timber.w(it, "Interval error")
                }
        )
    }

    /**
     * Supplies the session-wide quality used when working out the best live quality.
     */
    interface SessionStreamQualityProvider {
        val sessionStreamQuality: StreamQuality?
    }
}

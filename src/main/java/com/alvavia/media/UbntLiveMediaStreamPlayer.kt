/*
 * Plays a live camera stream into a PlayerView. `play` or `resume` asks the stream provider for a
 * media stream, then waits until the view can hand out a surface. Only then does it attach both
 * the view and this object as video sinks. The state moves from IDLE to PREPARING when a stream is
 * requested and to PLAYING on the first frame; `stop` disposes every subscription and returns to
 * IDLE. A watcher restarts playback when the remote stream reports closed, and destroying the
 * view's surface stops playback.
 */
package com.alvavia.media

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.AdvancedMediaStream
import com.ui.core.media.AudioType
import com.ui.core.media.MediaStreamOwner
import com.ui.core.media.PlaybackStats
import com.ui.core.media.Player
import com.ui.core.media.Player.PlaybackListener
import com.ui.core.media.Player.PlayerState
import com.ui.core.media.PlayerException
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.util.PlayerSnapshotCache
import com.ui.core.views.PlayerView
import com.ui.unifi.core.base.net.client.MediaStreamController
import com.ui.utils.TimeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Besides the Player contract, it is a VideoSink so that incoming frames can drive the state
 * change to PLAYING and feed the snapshot saver.
 */
class UbntLiveMediaStreamPlayer constructor(
    private val playerSnapshotCache: PlayerSnapshotCache,
    private val streamProvider: StreamProviderExt,
    private val timeProvider: TimeProvider,
    val cameraId: String,
    private val playerView: PlayerView,
    private var audioType: AudioType,
    private var playAudio: Boolean,
    val playbackListener: PlaybackListener?,
    private val cameraLens: CameraLens,
    private val playbackAnalytics: PlaybackAnalytics?,
    private val onUnrecoverableError: () -> Unit
) : Player, VideoSink {

    /**
     * Set only in the success path of `getLiveStream` and cleared by `stop`, so it is null while
     * idle or still preparing; `mute` and `debugString` use safe calls for that reason.
     */
    private var mediaStream: AdvancedMediaStream? = null
    override var playerState = PlayerState.IDLE

    /**
     * Always null, so `getLiveStream` requests the stream without forcing a quality.
     */
    override val forceStreamQuality: StreamQuality? = null
    override val playbackStats: PlaybackStats = PlaybackStats()

    private var onBufferLevelListener: Player.OnBufferLevelListener? = null
    override fun setOnBufferLevelListener(onBufferLevelListener: Player.OnBufferLevelListener?) {
        this.onBufferLevelListener = onBufferLevelListener
    }

    /**
     * Starts out disposed so that the first `dispose()` in `getLiveStream` is a no-op.
     */
    private var mediaSubscription = Disposable.disposed()

    override fun debugString(): String {
        val msid = mediaStream?.stream?.msid?.msid
        return "msid=$msid state=${playerState}"
    }

    private var positionDisposable = Disposable.disposed()
    private val listenerSubs = CompositeDisposable()

    private val mediaStreamOwner = MediaStreamOwner()
    private val snapshotSaver = PlayerSnapshotCache.Saver(playerSnapshotCache)

    /**
     * The flag is inverted: mute(true) stores playAudio=false and turns stream audio off. A null
     * focus type falls back to MEDIA. With no stream yet, only the stored values change, and
     * `getLiveStream` applies them once the stream attaches.
     */
    override fun mute(mute: Boolean, requestFocusAudioType: AudioType?) {
        playAudio = mute.not()
        playbackAnalytics?.setAudioOn(playAudio)
        audioType = requestFocusAudioType ?: AudioType.MEDIA
        mediaStream?.toggleAudio(playAudio)
    }

    fun resume() = getLiveStream()

    /**
     * The timestamp is ignored because only the live edge is played.
     */
    override fun play(timestamp: Long) = getLiveStream()

    /**
     * Written on an io thread when `getSurfaceAndSetBusy` returns a surface. `stop` releases the
     * view's busy flag only when this is set.
     */
    private var gotSurface = false

    /**
     * The early return keeps repeated calls harmless, for example when both surface listeners
     * report destruction. Subscriptions are disposed before detaching so no stream-state, position
     * or queued listener callbacks run during teardown. Detach failures are only logged so the
     * rest of the release still happens.
     */
    override fun stop(onPlayerReleased: (() -> Unit)?) {
        if (playerState == PlayerState.IDLE || playerState == PlayerState.STOPPING) return
        playerState = PlayerState.STOPPING
        mediaStreamStateDisposable.dispose()
        positionDisposable.dispose()
        mediaSubscription.dispose()
        listenerSubs.clear()
        try {
            mediaStream?.detach(playerView)
        } catch (t: Throwable) {
            Timber.w(t, "Unable to detach player!")
        }
        try {
            mediaStream?.detach(this)
        } catch (t: Throwable) {
            Timber.w(t, "Unable to detach video sink!")
        }
        mediaStreamOwner.pause()
        mediaStream?.removeOwner(mediaStreamOwner)
        mediaStream = null
        playerView.removeSurfaceTextureListener(persistentSurfaceCallback)
        playerState = PlayerState.IDLE
        playbackListener?.onPlaybackStopped()
        // Releasing the busy surface runs off the main thread, and `onPlayerReleased` is invoked
        // only after that release.
        Schedulers.io().scheduleDirect {
            if (gotSurface) {
                playerView.setBusy(false)
                gotSurface = false
            }
            onPlayerReleased?.invoke()
        }
    }

    fun restart() {
        // `resume` is posted back to the main thread because the release callback runs on an io
        // thread.
        stop { AndroidSchedulers.mainThread().scheduleDirect { resume() } }
    }

    private fun getLiveStream() {
        // Only PREPARING is rejected. A call while PLAYING starts a new request after disposing
        // the previous one.
        if (playerState == PlayerState.PREPARING) {
            Timber.w("Already preparing!")
            return
        }
        playerState = PlayerState.PREPARING
        playbackAnalytics?.onPlaybackInitialized()
        playbackAnalytics?.setAudioOn(playAudio)

        mediaSubscription.dispose()
        // The stream is paired with the surface, but the success path reads only the stream.
        // Waiting for the surface guarantees the view holds a busy surface before anything is
        // attached.
        mediaSubscription = streamProvider.getMediaStream(
            cameraId,
            cameraLens,
            forceStreamQuality
        )
            .flatMap { stream ->
                return@flatMap observeSurface().map { stream to it }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    playerState = PlayerState.IDLE
                    Timber.w(it, "Error opening media live stream")
                    reportError("Error opening media live stream", it)
                },
                onSuccess = {
                    val stream = it.first
                    stream.addOwner(mediaStreamOwner)
                    playerView.setupWithMediaStream(streamProvider.getEglBase())
                    mediaStream = stream
                    listenForMediaStreamState(stream.stream.msid)
                    try {
                        // This sink is attached before the view, then the owner is resumed so
                        // frames start flowing to `onFrame`.
                        stream.attach(this)
                        stream.attach(playerView)
                        mediaStreamOwner.resume()
                        // Passing the inverse of playAudio reapplies the stored setting:
                        // playAudio=true gives mute(false), which turns audio on for the new
                        // stream.
                        mute(playAudio.not(), requestFocusAudioType = audioType)
                        startPositionNotifier()
                    } catch (t: Throwable) {
                        // Stopping releases the stream and resets to IDLE, which lets a later
                        // play() through, since getLiveStream() only rejects calls while PREPARING.
                        stop()
                        Timber.w(t, "Unable to resume media stream playback!")
                        reportError("Unable to resume media stream playback!", t)
                    }
                }
            )
    }

    private var mediaStreamStateDisposable = Disposable.disposed()

    /**
     * Each emission is delayed by 500 ms before being handled. A false value triggers `restart`,
     * whose `stop` disposes this subscription before playback resumes.
     */
    private fun listenForMediaStreamState(msid: MediaStreamController.Msid) {
        mediaStreamStateDisposable.dispose()
        mediaStreamStateDisposable = streamProvider.mediaStreamController
            .flatMapPublisher { it.isRemoteStreamOpened(msid) }
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w(it, "Error while listening for media stream state")
                },
                onNext = {
                    if (it.not()) {
                        Timber.w("Media Stream closed")
                        restart()
                    }
                }
            )
    }

    /**
     * `setCancellable` removes the one-shot listener if the request is disposed. On success, the
     * persistent listener is added so that later surface destruction still stops playback.
     * Subscribing on the main thread keeps listener registration on the UI thread.
     */
    private fun observeSurface(): Single<Surface> {
        return Single.create<Surface> { emitter ->
            val callback = RxSurfaceTextureListener(emitter)
            playerView.addSurfaceTextureListener(callback)
            emitter.setCancellable { playerView.removeSurfaceTextureListener(callback) }
        }.doOnSuccess {
            playerView.addSurfaceTextureListener(persistentSurfaceCallback)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each tick reports the current wall-clock time, not an offset within the stream, since
     * playback is always live.
     */
    private fun startPositionNotifier() {
        positionDisposable.dispose()
        positionDisposable = Flowable
            .interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { playbackListener?.onPlaybackPositionChanged(timeProvider.currentTimeMillis()) },
                onError = { Timber.w(it, "Error while notifying playback position") }
            )
    }

    /**
     * Every reported error ends with `onUnrecoverableError`, after the listener and analytics are
     * told.
     */
    private fun reportError(message: String, t: Throwable) {
        val exception = PlayerException(cause = t)
        playbackListener?.onError(message, exception)
        playbackAnalytics?.onError(exception)
        onUnrecoverableError.invoke()
    }

    /**
     * Frames can arrive off the main thread, so listener calls are posted to it. They are added to
     * listenerSubs so that `stop` cancels any that have not yet run. The snapshot saver sees every
     * frame whatever the state.
     */
    override fun onFrame(frame: VideoFrame) {
        when (playerState) {
            PlayerState.PREPARING -> {
                val msid = mediaStream?.stream?.msid
                Timber.d("Media Stream first frame rendered cameraId=$cameraId msid=${msid?.msid}")
                playerState = PlayerState.PLAYING

                AndroidSchedulers.mainThread().scheduleDirect {
                    playbackListener?.onMediaSteamFirstFrame(frame)
                    playbackAnalytics?.onPlaybackStarted()
                    playbackListener?.onPlaybackStarted()
                }.addTo(listenerSubs)
            }
            PlayerState.PAUSED -> {
                Timber.d("Media Stream first frame received after pause $cameraId")
                playerState = PlayerState.PLAYING
                AndroidSchedulers.mainThread().scheduleDirect {
                    playbackListener?.onPlaybackResumed()
                }.addTo(listenerSubs)
            }
            else -> {}
        }
        snapshotSaver.onFrame(cameraId, cameraLens, playerView)
    }

    /**
     * Completes the surface Single once. Later emissions from size changes are ignored because a
     * Single delivers only its first success.
     */
    private inner class RxSurfaceTextureListener(private val surfaceEmitter: SingleEmitter<Surface>) : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            emitSurface()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            emitSurface()
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            Timber.d("surfaceDestroyed")
            // Returning false tells the TextureView not to release the SurfaceTexture itself.
            stop()
            return false
        }

        /**
         * The surface is fetched on an io thread. If `getSurfaceAndSetBusy` returns null, nothing
         * is emitted and the Single keeps waiting for the next availability or size callback.
         */
        private fun emitSurface() {
            Schedulers.io().scheduleDirect {
                playerView.getSurfaceAndSetBusy()?.also {
                    gotSurface = true
                    surfaceEmitter.onSuccess(it)
                }
            }
        }
    }

    /**
     * Registered only after a surface has been obtained, and removed in `stop`. Its one job is to
     * stop playback when that surface is destroyed.
     */
    private val persistentSurfaceCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            stop()
            return false
        }

        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
    }
}

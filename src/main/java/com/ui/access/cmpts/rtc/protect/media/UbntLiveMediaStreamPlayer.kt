/*
 * Plays a camera's live stream into a PlayerView and also serves as a WebRTC video sink that
 * notices when frames start arriving. play or resume reads the camera once, picks a stream
 * quality, requests the media stream and waits for a texture surface before attaching the stream
 * to this sink and to the view on the main thread. playerState moves from IDLE to PREPARING, then
 * to PLAYING on the first frame, and stop releases every subscription, attachment and ownership
 * before returning to IDLE. A destroyed surface stops playback, a remote stream reported closed
 * triggers a restart, and request errors go to the playback listener and onUnrecoverableError.
 */
package com.ui.access.cmpts.rtc.protect.media

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.media.Player.PlayerState
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality
import com.ui.access.cmpts.rtc.protect.util.TimeProvider
import com.ui.access.cmpts.rtc.protect.views.PlayerView
import com.ui.unifi.core.base.net.client.MediaStreamController

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.webrtc.VideoFrame
import org.webrtc.VideoSink

import timber.log.Timber

internal class UbntLiveMediaStreamPlayer(
    private val controllerClient: LiveStreamController,
    private val timeProvider: TimeProvider,
    val cameraId: String,
    private val playerView: PlayerView,
    private var audioType: AudioType,
    private var playAudio: Boolean,
    val playbackListener: Player.PlaybackListener?,
    private val cameraLens: CameraLens,
    private val onUnrecoverableError: () -> Unit,
) : Player, VideoSink {

    /**
     * Passed as the override argument to LiveStreamQualityHelper on every stream request; only
     * this class can set it.
     */
    var forceStreamQuality: StreamQuality? = null
        private set
    /**
     * Set on the IO thread when this player obtains the view's surface and marks it busy; stop
     * clears playerView.isBusy only when this flag is set.
     */
    private var gotSurface = false
    private var mediaStream: AdvancedMediaStream? = null
    private var onBufferLevelListener: Player.OnBufferLevelListener? = null

    override var playerState: Player.PlayerState = Player.PlayerState.IDLE
    override val playbackStats: PlaybackStats = PlaybackStats()

    /**
     * These start out disposed, so the dispose calls made before each new subscription are
     * harmless on first use.
     */
    private var mediaSubscription: Disposable = Disposable.disposed()
    private var positionDisposable: Disposable = Disposable.disposed()
    private val listenerSubs = CompositeDisposable()
    /**
     * Added to the stream as an owner and resumed after attaching; stop pauses it and removes it
     * from the stream.
     */
    private val mediaStreamOwner = MediaStreamOwner()
    private var mediaStreamStateDisposable: Disposable = Disposable.disposed()

    override fun setOnBufferLevelListener(onBufferLevelListener: Player.OnBufferLevelListener?) {
        this.onBufferLevelListener = onBufferLevelListener
    }

    override fun debugString(): String {
        return "msid=${mediaStream?.stream?.msid?.msid} state=$playerState"
    }

    override fun mute(mute: Boolean, requestFocusAudioType: AudioType?) {
        playAudio = !mute
        // With no audio type given, MEDIA is used.
        audioType = requestFocusAudioType ?: AudioType.MEDIA
        // Without a stream only the settings are stored; getLiveStream applies them again through
        // mute once the stream is attached.
        mediaStream?.toggleAudio(playAudio)
    }

    /**
     * The timestamp is ignored; a live stream is always requested.
     */
    override fun play(timestamp: Long) {
        getLiveStream()
    }

    fun resume() {
        getLiveStream()
    }

    override fun stop(onPlayerReleased: (() -> Unit)?) {
        // Makes stop a no-op when already idle or stopping, in which case onPlayerReleased is not
        // invoked either. Stopping during PREPARING disposes the pending request, which also
        // removes the surface listener.
        if (playerState != PlayerState.IDLE && playerState != PlayerState.STOPPING) {
            playerState = PlayerState.STOPPING
            mediaStreamStateDisposable.dispose()
            positionDisposable.dispose()
            mediaSubscription.dispose()
            listenerSubs.clear()
            // Each detach is wrapped so a failure is logged and the rest of the teardown still
            // runs.
            runCatching { mediaStream?.detach(playerView) }.onFailure { Timber.w(it, "Unable to detach player!") }
            runCatching { mediaStream?.detach(this) }.onFailure { Timber.w(it, "Unable to detach video sink!") }
            mediaStreamOwner.pause()
            mediaStream?.removeOwner(mediaStreamOwner)
            mediaStream = null
            playerView.removeSurfaceTextureListener(persistentSurfaceCallback)
            playerState = PlayerState.IDLE
            playbackListener?.onPlaybackStopped()
            // Runs on the IO thread, the same scheduler emitSurface uses to set gotSurface;
            // onPlayerReleased therefore also runs there.
            Schedulers.io().scheduleDirect {
                if (gotSurface) {
                    playerView.isBusy = false
                    gotSurface = false
                }
                onPlayerReleased?.let { it() }
            }
        }
    }

    fun restart() {
        // resume runs only from the release callback, after the surface's busy flag has been
        // cleared.
        stop { resume() }
    }

    private fun getLiveStream() {
        // Keeps a second call from starting another request while one is preparing.
        if (playerState == PlayerState.PREPARING) {
            Timber.w("Already preparing!")
            return
        }
        playerState = PlayerState.PREPARING
        mediaSubscription.dispose()
        // Takes one snapshot of the camera, chooses the quality from its lens and adaptive-stream
        // support, opens the stream for that channel, then waits for a surface; the surface itself
        // is only a signal and is discarded on success.
        mediaSubscription = controllerClient.observeCamera(cameraId).firstOrError()
            .map {
                Timber.i("camera get")
                LiveStreamQualityHelper.getLiveStreamQuality(
                    cameraLens,
                    it.supportsAdaptiveLiveStream(),
                    forceStreamQuality
                )
            }
            .flatMap {
                controllerClient.getMediaLiveStream(cameraId, cameraLens, it.channelId)
            }
            .flatMap { stream ->
                observeSurface().map { stream to it }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w(it, "Error opening media live stream")
                    playerState = PlayerState.IDLE
                    reportError(it)
                },
                onSuccess = { (stream, _) ->
                    stream.addOwner(mediaStreamOwner)
                    playerView.setupWithMediaStream(controllerClient.eglContext)
                    mediaStream = stream
                    listenForMediaStreamState(stream.stream.msid)
                    runCatching {
                        // Attaching, resuming the owner, applying audio and starting the position
                        // ticker share one runCatching, so a failure in any step stops the player
                        // and reports the error.
                        stream.attach(this@UbntLiveMediaStreamPlayer)
                        stream.attach(playerView)
                        mediaStreamOwner.resume()
                        mute(!playAudio, audioType)
                        startPositionNotifier()
                    }.onFailure {
                        stop()
                        Timber.w(it, "Unable to resume media stream playback!")
                        reportError(it)
                    }
                }
            )
    }

    private fun listenForMediaStreamState(msid: MediaStreamController.Msid) {
        mediaStreamStateDisposable.dispose()
        // Each open/closed value is delayed 500 ms and handled on the main thread; false restarts
        // the player, and errors are only logged.
        mediaStreamStateDisposable = controllerClient.mediaStreamController
            .flatMapPublisher { it.isRemoteStreamOpened(msid) }
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w(it, "Error while listening for media stream state")
                },
                onNext = { isOpened ->
                    if (!isOpened) {
                        Timber.w("Media Stream closed")
                        restart()
                    }
                }
            )
    }

    /**
     * Succeeds once the listener emits a surface; cancelling removes that listener. After success
     * the persistent callback stays registered so a later surface loss stops playback, and stop
     * removes it.
     */
    private fun observeSurface(): Single<Surface> = Single.create<Surface> { emitter ->
        RxSurfaceTextureListener(emitter).also { listener ->
            playerView.addSurfaceTextureListener(listener)
            emitter.setCancellable {
                playerView.removeSurfaceTextureListener(listener)
            }
        }
    }.doOnSuccess {
        playerView.addSurfaceTextureListener(persistentSurfaceCallback)
    }.subscribeOn(AndroidSchedulers.mainThread())

    private fun startPositionNotifier() {
        positionDisposable.dispose()
        // Once a second reports the current time from timeProvider as the playback position, since
        // a live stream has no position of its own.
        positionDisposable = Flowable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.w(it, "Error while notifying playback position")
                },
                onNext = {
                    playbackListener?.onPlaybackPositionChanged(timeProvider.currentTimeMillis())
                }
            )
    }

    private fun reportError(error: Throwable) {
        // Every reported error goes both to the listener and to onUnrecoverableError.
        playbackListener?.onError(PlayerException(cause = error))
        onUnrecoverableError()
    }

    // Stops playback once the surface that is being rendered to goes away
    private val persistentSurfaceCallback = object: TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Returning false tells TextureView not to release the SurfaceTexture itself.
            stop()
            return false
        }
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    /**
     * Emits a surface on availability or a size change; the Single takes the first emission and
     * ignores later ones. When the view returns no surface, nothing is emitted and the wait
     * continues.
     */
    private inner class RxSurfaceTextureListener(
        private val surfaceEmitter: SingleEmitter<Surface>
    ): TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            emitSurface()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            emitSurface()
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            Timber.d("surfaceDestroyed")
            stop()
            return false
        }
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

        private fun emitSurface() {
            Timber.i("emitSurface")
            // The surface is fetched and marked busy on the IO thread, and gotSurface is set there
            // before success is signalled.
            Schedulers.io().scheduleDirect {
                playerView.surfaceAndSetBusy?.let {
                    gotSurface = true
                    surfaceEmitter.onSuccess(it)
                }
            }
        }
    }

    /**
     * Called for every frame, but only a frame arriving in PREPARING or PAUSED changes state;
     * listener callbacks are posted to the main thread and kept in listenerSubs so stop cancels
     * any still pending.
     */
    override fun onFrame(frame: VideoFrame) {
        when (playerState) {
            PlayerState.PREPARING -> {
                Timber.d("Media Stream first frame rendered cameraId=$cameraId msid=${mediaStream?.stream?.msid?.msid}")
                playerState = PlayerState.PLAYING
                AndroidSchedulers.mainThread().scheduleDirect {
                    playbackListener?.onPlaybackStarted()
                }.addTo(listenerSubs)
            }
            PlayerState.PAUSED -> {
                Timber.d("Media Stream first frame received after pause ${cameraId}")
                playerState = PlayerState.PLAYING
                AndroidSchedulers.mainThread().scheduleDirect {
                    playbackListener?.onPlaybackResumed()
                }.addTo(listenerSubs)
            }
            else -> { }
        }
    }
}

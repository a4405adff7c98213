/*
 * Plays a camera video stream from a subclass-supplied source onto a PlayerView texture surface,
 * and handles the IPlayer, buffering and audio focus that go with it. A main-thread state machine
 * drives it: IDLE, PREPARING, PREPARED, PLAYING, BUFFERING or PAUSED, STOPPING, then IDLE again.
 * play() builds an IPlayer and waits for a surface. It then gets a VideoStreamSource through
 * observeVideoSource on an IO thread. When the source reports its first video track, the player is
 * set up on a computation thread, and playback starts on the main thread. BufferingManager changes
 * switch between PLAYING and BUFFERING and pause or resume the network stream, while stop() tears
 * everything down and posts the return to IDLE.
 */
package com.ui.core.media

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView

import androidx.core.content.ContextCompat
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import com.ui.access.rtc.pr.StreamProviderExt
import com.ui.core.media.analytics.PlaybackAnalytics
import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.net.video.UbvVideoStream
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.player.IPlayer
import com.ui.core.playback.player.PlayerFactory
import com.ui.core.playback.source.ISource
import com.ui.core.playback.source.VideoStreamSource
import com.ui.core.playback.source.VideoStreamSourceOwner
import com.ui.core.util.AutoClosableUtils
import com.ui.core.views.PlayerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Subclasses supply the buffering policy, the video source and recovery from stream errors. Every
 * state change must happen on the main thread, and construction is checked the same way.
 */
abstract class UbntPlayer(
    protected val streamProvider: StreamProviderExt,
    open val cameraId: String,
    private val playerView: PlayerView,
    audioType: AudioType,
    private val playAudio: Boolean,
    open var playbackListener: Player.PlaybackListener?,
    protected val playbackAnalytics: PlaybackAnalytics?
) : Player {

    /**
     * Changes only through restartPlayerIfAudioTypeChanged, which also restarts playback so the
     * new audio attributes reach player setup.
     */
    var audioType: AudioType = audioType
        private set

    /**
     * A negative start means no explicit position: onVideoTrackDetected then starts from the
     * source's last video frame wall-clock time when it has one. play(timestamp) passes -1 as the
     * end.
     */
    protected var playbackFromTimestamp: Long = -1
        private set
    protected var playbackToTimestamp: Long = 0
        private set
    var playbackSpeed = PlaybackSpeed.X1
        private set
    /**
     * startPlayback returns early while this is true. It is cleared when no focus is needed or
     * focus is gained, and set again when a request on API 26+ returns AUDIOFOCUS_REQUEST_DELAYED.
     */
    private var playbackDelayed = true
    /**
     * Chooses between reporting onPlaybackStarted (false) and onPlaybackResumed (true). pause()
     * and a completed init chain reset it, so the next start after them is reported as a fresh
     * start.
     */
    private var playbackWasNotified = false

    /**
     * Main-looper handler for work that must not run on player or IO threads. cleanup clears its
     * queue, so posted position updates and errors are dropped once stopping begins.
     */
    protected val handler = Handler(Looper.getMainLooper())
    /**
     * Both disposables start disposed, so cleanup and closeAndReleasePlayer can dispose them even
     * before any play.
     */
    private var initSubscription: Disposable = Disposable.disposed()
    private var playerSetupDisposable: Disposable = Disposable.disposed()
    private var source: VideoStreamSource? = null
    protected var isMuted: Boolean = false
        private set
    /**
     * Set on an IO thread when the view handed out a surface and was marked busy. The view is
     * marked not busy on release only when this was set.
     */
    private var gotSurface = false

    protected var player: IPlayer? = null
        private set
    private var sourceListener: ISourceListener? = null

    /**
     * Audio attributes and focus requests exist as one pair per AudioType, built on first use.
     * getAudioAttributes passes the unwrapped attributes to the IPlayer.
     */
    private val audioAttributesUsageMedia: AudioAttributesCompat by lazy {
        AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
            .build()
    }

    /**
     * Being lazy, this reads onAudioFocusChangeListener only on first use, after the constructor
     * has initialised that later-declared property. Both focus requests share the listener.
     */
    private val audioFocusRequestUsageMedia: AudioFocusRequestCompat by lazy {
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributesUsageMedia)
            .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
            .build()
    }

    private val audioAttributesUsageVoiceCommunication: AudioAttributesCompat by lazy {
        AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
            .build()
    }

    private val audioFocusRequestUsageVoiceCommunication: AudioFocusRequestCompat by lazy {
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(audioAttributesUsageVoiceCommunication)
            .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
            .build()
    }

    /**
     * Constructing off the main thread throws IllegalStateException.
     */
    init {
        checkMainThread()
    }

    /**
     * Added only after observeSurface has delivered a surface, so that destroying the texture
     * later stops playback. Returning false means the SurfaceTexture is not released by the view
     * on destruction.
     */
    private val persistentSurfaceCallback = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            Timber.d("surfaceDestroyed")
            stop()
            return false
        }
    }

    override val playbackStats = PlaybackStats()
    /**
     * Minimum gap, in stream milliseconds, between position updates sent to the listener.
     */
    private var notifyUiEveryMillis: Long = 500
    /**
     * Callbacks from the IPlayer. Anything that touches listeners or state is posted to the main
     * handler, or routed through stop(), which checks the thread.
     */
    private val playerCallback: IPlayer.ICallbacks = object : IPlayer.ICallbacks {
        // Presentation time in ms of the last frame whose position was reported.
        private var lastFrameSent: Long = 0L

        // Only rendered video frames count. Example: with lastFrameSent 1000, a frame at 1400000
        // µs (1400 ms) gives 400 and is skipped; one at 1600 ms gives 600, is reported and becomes
        // lastFrameSent. A negative gap, as after jumping backwards, is also reported.
        // wallClockDelay is the current time minus the frame's ms value.
        override fun onFrame(ptsUs: Long, isAudio: Boolean, rendered: Boolean) {
            if (!isAudio && rendered) {
                val ptsMs = ptsUs / 1000
                playbackStats.wallClockDelay = System.currentTimeMillis() - ptsMs
                val elapsedTime = ptsMs - lastFrameSent
                if ((elapsedTime > notifyUiEveryMillis || elapsedTime < 0) && playbackListener != null) {
                    lastFrameSent = ptsMs
                    // PLAYING is checked when the post runs, so positions queued before a pause or
                    // stop are not delivered.
                    handler.post {
                        if (playerState == Player.PlayerState.PLAYING) {
                            playbackListener?.onPlaybackPositionChanged(ptsMs)
                            onPlayerPositionChanged(ptsMs)
                        }
                    }
                }
            }
        }

        // Ignored once idle or stopping. The error is reported through the posted notify path, and
        // stop is scheduled on the main thread because stop() requires it.
        override fun onError(message: String, e: java.lang.Exception) {
            if (isPlayerStateIdleOrStopping()) return
            notifyPlaybackError(message, e)
            AndroidSchedulers.mainThread().scheduleDirect {
                stop()
            }
        }

        // stop() checks for the main thread, so this callback has to arrive there. The subclass
        // hook runs after teardown has begun.
        override fun onPlayerStopped() {
            stop()
            onPlaybackComplete()
        }

        override fun onBitrateChanged(bitrateKbps: Int) {
            playbackStats.bitrate = bitrateKbps
        }

        // Marks the buffer as played out so the buffering manager can stop reads, and reports a
        // stutter to the stream provider.
        override fun onAudioEndReached() {
            bufferingManager.lastFramePlayed = true
            streamProvider.reportStutter()
        }

        override fun onStreamBehind(millis: Long) {
            streamProvider.reportStreamBehind(bufferingManager.bufferLevel, millis)
        }

        // Audio is flowing again, so the played-out mark is cleared.
        override fun onAudioResumed(pausedForMillis: Long) {
            bufferingManager.lastFramePlayed = false
        }
    }

    /**
     * OPEN resumes the stream directly, still subject to writeAllowed in resumeStream. ERROR and
     * CLOSED are posted, since recover and stop are main-thread work. The other states are
     * ignored.
     */
    private val onStreamStateChangedListener =
        AdvancedVideoStream.OnStateChangedListener { state, stream ->
            Timber.d("onStreamStateChanged: $state")
            when (state) {
                UbvVideoStream.State.OPEN -> resumeStream()
                UbvVideoStream.State.ERROR -> handler.post { recover() }
                UbvVideoStream.State.CLOSED -> handler.post { stop() }
                else -> {}
            }
        }

    /**
     * The only writer of playerState after its initial value, and it enforces the main thread.
     */
    internal fun setState(state: Player.PlayerState) {
        Timber.d("setState: $state")
        checkMainThread()
        playerState = state
    }

    protected open fun onPlaybackComplete() {
    }

    protected open fun onPlayerPositionChanged(timestamp: Long) {
    }

    /**
     * Reports the level and its percentage to the listener and the stats. Without audio, the
     * played-out flag follows the buffer instead: it is true exactly when the level is 0.
     */
    protected open fun onBufferChanged(bufferLevel: Long) {
        onBufferLevelListener?.onBufferLevel(bufferLevel, bufferingManager.bufferLevelPercent())
        playbackStats.bufferLevel = bufferLevel
        if (!playAudio) {
            bufferingManager.lastFramePlayed = bufferLevel == 0L
        }
    }

    /**
     * Replaced with a fresh instance each time a source is initialised. As a lateinit property it
     * must not be read before the first initSource.
     */
    protected lateinit var bufferingManager: BufferingManager

    /**
     * Newest wall-clock ms currently in the buffer, written by ISourceListener.onBufferLevel for
     * subclasses.
     */
    protected var bufferMaxWc: Long = 0

    protected abstract fun createBufferingManager(): BufferingManager

    /**
     * Default release closes the source. Overrides decide how a source is given up.
     */
    protected open fun releaseSource(source: ISource) {
        source.close()
    }

    private var bufferingObserver: Disposable = Disposable.disposed()

    private var audioFocusGained: Boolean = false

    /**
     * On gain, clears the delay and retries startPlayback. On any kind of loss, forgets the grant;
     * unless muted, it stops a player still preparing and pauses one that is playing or buffering.
     * Other states are left as they are.
     */
    private val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                audioFocusGained = true
                playbackDelayed = false
                startPlayback()
            }
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // With the grant cleared, the next startPlayback asks for focus again, and pause's
                // abandonAudioFocusRequest returns without doing anything.
                audioFocusGranted = null
                audioFocusGained = false
                if (!isMuted) {
                    when (playerState) {
                        Player.PlayerState.PREPARING,
                        Player.PlayerState.PREPARED -> stop()

                        Player.PlayerState.PLAYING,
                        Player.PlayerState.BUFFERING -> pause()
                        else -> {}
                    }
                } else {
                    Timber.d("Audio focus lost, but player is already muted. So lets continue to play video.")
                }
            }
        }
    }

    /**
     * Type whose focus is currently held, or null when none is held.
     */
    private var audioFocusGranted: AudioType? = null
    /**
     * True once a request was made, even if it was delayed or refused, so stop() can still abandon
     * it.
     */
    private var audioFocusRequested: Boolean = false
    /**
     * Returns early when focus of this type is already held. When the type differs from audioType,
     * it records the new type, schedules a restart and makes no request here. Example: MEDIA is
     * current and VOICE_COMMUNICATION is asked for, so audioType becomes VOICE_COMMUNICATION and
     * restart() is queued. Without an AudioManager nothing happens.
     */
    open fun requestAudioFocus(requestType: AudioType) {
        Timber.d("requestAudioFocus audioType: $requestType")
        if (audioFocusGranted == requestType) return
        if (restartPlayerIfAudioTypeChanged(requestType)) return
        val audioFocusRequest = when (requestType) {
            AudioType.MEDIA -> audioFocusRequestUsageMedia
            AudioType.VOICE_COMMUNICATION -> audioFocusRequestUsageVoiceCommunication
        }
        val audioManager = ContextCompat.getSystemService(playerView.context, AudioManager::class.java) ?: return
        val result = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
        audioFocusRequested = true
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusGranted = requestType
        }
        // Delayed grants exist only from API 26. In that case playback waits for AUDIOFOCUS_GAIN
        // in the focus listener.
        playbackDelayed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            result == AudioManager.AUDIOFOCUS_REQUEST_DELAYED
    }

    /**
     * Both requests are abandoned because the held focus may be of either type. stop() also
     * abandons a request that is delayed or has lost focus.
     */
    private fun abandonAudioFocusRequest(evenIfNotGranted: Boolean = false) {
        // Nothing is done when no focus is held, unless forced and a request was made. Example:
        // stop() after a delayed request has granted null and requested true, so it still
        // abandons.
        if (audioFocusGranted == null && !(evenIfNotGranted && audioFocusRequested)) return
        audioFocusGranted = null
        audioFocusRequested = false
        val audioManager = ContextCompat.getSystemService(playerView.context, AudioManager::class.java) ?: return
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequestUsageMedia)
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequestUsageVoiceCommunication)
    }

    /**
     * Throws IllegalStateException unless PLAYING or BUFFERING. State becomes PAUSED before the
     * stream and player are paused. A failure in player.pause is only logged, and the listener is
     * still told.
     */
    open fun pause() {
        checkMainThread()
        checkState(Player.PlayerState.PLAYING, Player.PlayerState.BUFFERING)
        abandonAudioFocusRequest()
        playbackWasNotified = false
        setState(Player.PlayerState.PAUSED)
        playbackStats.paused()
        pauseStream()
        try {
            player?.pause()
        } catch (e: Exception) {
            Timber.w(e, "Error while pausing playback")
        }
        playbackListener?.onPlaybackPaused()
    }

    /**
     * An end of -1 is passed through to the three-argument play.
     */
    override fun play(timestamp: Long) {
        play(timestamp, -1L)
    }

    open fun play(fromTimestamp: Long, toTimestamp: Long) {
        play(fromTimestamp, toTimestamp, PlaybackSpeed.X1)
    }

    /**
     * Ignored while STOPPING. A new start timestamp tears down the current player first, and play
     * runs again once the player is IDLE, so the branch below then builds a fresh one.
     */
    open fun play(fromTimestamp: Long, toTimestamp: Long, playbackSpeed: PlaybackSpeed) {
        if (playerState == Player.PlayerState.STOPPING) return
        if (fromTimestamp != playbackFromTimestamp && !isPlayerStateIdleOrStopping()) {
            stop { play(fromTimestamp, toTimestamp, playbackSpeed) }
            return
        }
        playbackFromTimestamp = fromTimestamp
        playbackToTimestamp = toTimestamp
        this.playbackSpeed = playbackSpeed

        // Without a player, this builds one, applies the current mute state, and starts the
        // surface-then-source chain. Playback itself begins later from onVideoTrackDetected. With
        // a player, startPlayback resumes from PAUSED or BUFFERING and does nothing in other
        // states.
        if (player == null) {
            setState(Player.PlayerState.PREPARING)
            playbackAnalytics?.onPlaybackInitialized()
            playbackAnalytics?.setAudioOn(playAudio)
            playbackStats.started()
            player = PlayerFactory.createLivePlayer(cameraId, playerCallback, true).also {
                it.mute(isMuted)
            }
            // The surface is awaited through a main-thread listener, and the source is built on
            // IO. Completion and errors are observed on the main thread. An error only notifies
            // and does not stop the player. cleanup disposes this chain.
            initSubscription = observeSurface()
                .flatMapCompletable { surface ->
                    initSource(surface, fromTimestamp, toTimestamp)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        notifyPlaybackError("getting surface/initializing source failed", error)
                    },
                    onComplete = {
                        playbackWasNotified = false
                    }
                )
        } else {
            try {
                startPlayback()
            } catch (e: Exception) {
                notifyPlaybackError("start playback failed", e)
            }
        }
    }

    private var onBufferLevelListener: Player.OnBufferLevelListener? = null

    override fun setOnBufferLevelListener(listener: Player.OnBufferLevelListener?) {
        onBufferLevelListener = listener
    }

    /**
     * Starts IDLE; every later write goes through setState.
     */
    override var playerState: Player.PlayerState = Player.PlayerState.IDLE

    /**
     * Starts only when a player and source exist, the state is PREPARED, BUFFERING or PAUSED, and
     * a video track is known. Otherwise it returns silently. The start time defaults to
     * playbackFromTimestamp; onVideoTrackDetected passes the resolved one.
     */
    private fun startPlayback(playbackStartTime: Long = playbackFromTimestamp) {
        val player = this.player ?: return
        val source = this.source ?: return

        if (!(playerState == Player.PlayerState.PREPARED ||
                playerState == Player.PlayerState.BUFFERING ||
                playerState == Player.PlayerState.PAUSED)
        ) return
        if (!source.videoTrackDetected()) return

        // An unreadable buffer parks the player in BUFFERING. The buffering subscription calls
        // startPlayback again once reads are allowed.
        if (!bufferingManager.readAllowed) {
            setState(Player.PlayerState.BUFFERING)
            playbackStats.buffering()
            return
        }

        // Focus is needed only when audio will actually sound and audio path switching is not
        // disabled. Otherwise nothing can delay the start.
        if (playAudio && !isMuted && !streamProvider.disableAudioPathSwitch()) {
            requestAudioFocus(audioType)
        } else {
            playbackDelayed = false
        }

        // Waiting for a delayed focus grant; the focus listener's AUDIOFOCUS_GAIN branch retries.
        if (playbackDelayed) return

        try {
            playbackStats.playing()
            Timber.d("startPlayback $cameraId state: $playerState startTime: $playbackStartTime")
            player.play(playbackStartTime)
            setState(Player.PlayerState.PLAYING)
            playbackStats.playing()
            notifyPlaybackStarted()
        } catch (e: Exception) {
            Timber.e(e, "Player initialization failed")
            notifyPlaybackError("player initialization failed", e)
        }
    }

    /**
     * Does nothing while idle or stopping, so repeated calls from surface destruction, errors and
     * stream closure result in one teardown. STOPPING also makes play() return. onPlayerReleased
     * runs on the main thread after the state is IDLE.
     */
    override fun stop(onPlayerReleased: (() -> Unit)?) {
        checkMainThread()
        if (isPlayerStateIdleOrStopping()) return
        setState(Player.PlayerState.STOPPING)
        abandonAudioFocusRequest(evenIfNotGranted = true)
        playbackStats.stopped()
        playbackListener?.onPlaybackStopped()
        cleanup(onPlayerReleased)
    }

    /**
     * Only an active player restarts. play() runs after release, so it builds a new player with
     * the current audioType.
     */
    open fun restart() {
        checkMainThread()
        if (isPlayerStateIdleOrStopping()) return
        stop {
            play()
        }
    }

    protected abstract fun recover()

    protected abstract fun observeVideoSource(
        playbackTimestamp: Long,
        toTimestamp: Long
    ): Single<VideoStreamSource>

    /**
     * Returns when neither the mute flag nor the focus type changes. Without playAudio only the
     * flag is stored, and it is applied when a player is created. Focus is adjusted only while
     * preparing, prepared, playing or buffering. A new type passed to requestAudioFocus restarts
     * the player rather than requesting focus.
     */
    override fun mute(mute: Boolean, requestFocusAudioType: AudioType?) {
        Timber.i("mute enter-> $isMuted/$audioType/$playAudio->$mute/$requestFocusAudioType, $playerState")
        val focusAudioType = requestFocusAudioType ?: audioType
        if (isMuted == mute && audioType == focusAudioType) return
        isMuted = mute
        if (playAudio) {
            player?.mute(mute)
            if (streamProvider.disableAudioPathSwitch()) return
            when (playerState) {
                Player.PlayerState.PREPARING,
                Player.PlayerState.PREPARED,
                Player.PlayerState.PLAYING,
                Player.PlayerState.BUFFERING -> {
                    if (mute) {
                        abandonAudioFocusRequest()
                    } else {
                        requestAudioFocus(focusAudioType)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks the subclass for a source, wires it up as a side effect, and completes without a value.
     */
    private fun initSource(
        surface: Surface,
        playbackFromTime: Long,
        playbackToTime: Long
    ) = observeVideoSource(playbackFromTime, playbackToTime)
        .doOnSuccess { videoSource -> initSource(surface, videoSource) }
        .ignoreElement()
        .subscribeOn(Schedulers.io())

    /**
     * The buffering manager is created before the listener is added, because onBufferLevel writes
     * to it. The owner is attached so pauseStream and resumeStream reach this source's stream.
     */
    private fun initSource(surface: Surface, videoSource: VideoStreamSource) {
        Timber.i("initSource $cameraId ${hashCode()}")
        initBufferingManager()
        source = videoSource
        videoSource.setVideoStreamSourceOwner(videoStreamSourceOwner)
        sourceListener = ISourceListener(surface)
        videoSource.addListener(sourceListener!!)

        videoSource.stream.addOnStateChangedListener(onStreamStateChangedListener)
    }

    /**
     * Subscriptions to an earlier manager are disposed first. One subscription reacts to every
     * change with state moves and stream back-pressure. The other reports the level at most once
     * per 300 ms.
     */
    private fun initBufferingManager() {
        bufferingObserver.dispose()
        bufferingManager = createBufferingManager()
        val bufferStateDisposable = bufferingManager.changeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (playerState == Player.PlayerState.BUFFERING &&
                    bufferingManager.readAllowed
                ) {
                    startPlayback()
                } else if (playerState == Player.PlayerState.PLAYING && !bufferingManager.readAllowed) {
                    Timber.w("Buffer read not allowed! $playerState ${playAudio}")
                    pauseForBuffering()
                }
                // The network stream is paused while the buffer refuses writes and resumed when it
                // accepts them again.
                controlStream(!bufferingManager.writeAllowed)
            }, {
                Timber.w(it, "Error while observing buffering")
            })
        val bufferLevelDisposable = bufferingManager.changeObservable
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onBufferChanged(it)
            }, {
                Timber.w(it, "error getting buffer changes")
            })
        bufferingObserver = CompositeDisposable(bufferStateDisposable, bufferLevelDisposable)
    }

    private fun releaseBufferingManager() {
        bufferingObserver.dispose()
    }

    /**
     * Returns on the first matching state. No match, including an empty list, throws
     * IllegalStateException naming the expected states.
     */
    private fun checkState(vararg state: Player.PlayerState) {
        state.forEach {
            if (playerState == it) return
        }
        throw IllegalStateException(
            "Wrong player state. Current state: $playerState Expected state: ${state.joinToString(
                ", "
            )}"
        )
    }

    private fun checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("This must be executed on main thread")
        }
    }

    /**
     * Sends first-frame formats, started and analytics only once per start. Later starts after
     * buffering send onPlaybackResumed instead.
     */
    private fun notifyPlaybackStarted() {
        if (playerState != Player.PlayerState.PLAYING) return
        if (playbackWasNotified) {
            playbackListener?.onPlaybackResumed()
        } else {
            playbackListener?.onUbvFirstFrame(source?.videoFormat, source?.audioFormat)
            playbackListener?.onPlaybackStarted()
            playbackAnalytics?.onPlaybackStarted()
        }
        playbackWasNotified = true
    }

    /**
     * Checked both before posting and when the post runs, since stop may begin in between. The
     * error is wrapped in PlayerException and does not stop the player. onPlaybackError lets
     * subclasses react.
     */
    private fun notifyPlaybackError(message: String, error: Throwable) {
        if (isPlayerStateIdleOrStopping()) return
        handler.post {
            if (isPlayerStateIdleOrStopping()) return@post
            Timber.w(error, "Notify playback error.")
            notifyPlaybackListener(message, PlayerException(cause = error))
            onPlaybackError(error)
        }
    }

    /**
     * Unlike notifyPlaybackError, this reports at once on the main thread and then stops.
     */
    private fun notifyPlaybackInitError(error: Throwable) {
        checkMainThread()
        notifyPlaybackListener("playback init error", PlayerInitException(error))
        stop()
    }

    private fun notifyPlaybackListener(message: String, error: PlayerException) {
        playbackListener?.onError(message, error)
        playbackAnalytics?.onError(error)
    }

    private fun isPlayerStateIdleOrStopping() =
        playerState == Player.PlayerState.IDLE || playerState == Player.PlayerState.STOPPING

    /**
     * Cancels the surface/source chain, drops buffering subscriptions and detaches and closes the
     * source. It then stops watching for surface destruction and clears pending posts. The queue
     * is cleared before closeAndReleasePlayer posts the IDLE message, so that message survives.
     * Clearing player makes the next play build a fresh one.
     */
    private fun cleanup(onPlayerReleased: (() -> Unit)?) {
        initSubscription.dispose()
        releaseBufferingManager()
        releaseSource()
        playerView.removeSurfaceTextureListener(persistentSurfaceCallback)
        handler.removeCallbacksAndMessages(null)
        val playerToRelease = player
        player = null
        closeAndReleasePlayer(playerToRelease, onPlayerReleased)
    }

    /**
     * A pending setup is disposed first. setupPlayer checks the thread's interrupt flag before
     * reporting. The close runs on IO under initLock so it cannot overlap setup. The IDLE post is
     * not tied to that task and may run before the close finishes.
     */
    private fun closeAndReleasePlayer(player: IPlayer?, onPlayerReleased: (() -> Unit)?) {
        playerSetupDisposable.dispose()
        Schedulers.io().scheduleDirect {
            synchronized(initLock) {
                AutoClosableUtils.closeAutoCloseable(player)
            }
            if (gotSurface) {
                playerView.setBusy(false)
                gotSurface = false
            }
        }
        handler.post {
            setState(Player.PlayerState.IDLE)
            onPlayerReleased?.invoke()
        }
    }

    /**
     * Serialises IPlayer.setup with closing the player.
     */
    private val initLock = Any()

    /**
     * Created per source and bound to the surface obtained for it.
     */
    private inner class ISourceListener(private val surface: Surface) : ISource.Listener {
        private var mFormat: MediaFormat? = null

        override fun onVideoTrackDetected(mediaFormat: MediaFormat) {
            playbackAnalytics?.setVideoFormat(mediaFormat)
            // Analytics sees every reported format, but only the first one sets up the player.
            if (mFormat != null) {
                Timber.i("format has set,ignore.")
                return
            }
            mFormat = mediaFormat
            try {
                val source = source ?: return
                setupPlayer(source) {
                    setState(Player.PlayerState.PREPARED)
                    // A negative start resolves to the source's last video frame time. Example:
                    // play(-1) with lastVideoFrameWcMs 5000 starts at 5000. If that time is
                    // unknown, -1 is passed on.
                    val startTimestamp = if (playbackFromTimestamp < 0) {
                        source.lastVideoFrameWcMs?.toLong() ?: playbackFromTimestamp
                    } else {
                        playbackFromTimestamp
                    }
                    startPlayback(startTimestamp)
                    val videoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH)
                    val videoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT)
                    playerView.setVideoDimensions(videoWidth, videoHeight)
                }
            } catch (e: Exception) {
                Timber.w(e, "Can't setup player for some reason")
                notifyPlaybackInitError(e)
            }
        }

        // Setup runs on a computation thread under initLock. Completion is posted only while still
        // PREPARING and not interrupted, so a stop during setup never reaches PREPARED. Setup
        // failures are posted as init errors, which stop the player.
        private fun setupPlayer(source: ISource, onSetupDone: () -> Unit) {
            playerSetupDisposable = Schedulers.computation().scheduleDirect {
                try {
                    synchronized(initLock) {
                        player?.setup(source, surface, playAudio, getAudioAttributes(audioType), playbackSpeed)
                    }
                    if (playerState == Player.PlayerState.PREPARING && !Thread.currentThread().isInterrupted) {
                        handler.post {
                            onSetupDone()
                        }
                    }
                } catch (e: Exception) {
                    handler.post {
                        notifyPlaybackInitError(e)
                    }
                }
            }
        }

        override fun onBufferLevel(
            minWcMs: Long,
            maxWcMs: Long,
            frameAdded: Boolean,
            endReached: Boolean
        ) {
            // Negative bounds mean no data and are ignored. Example: min 10000 and max 12500 give
            // a level of 2500. Once the source's end is reached, buffering is marked impossible.
            if (minWcMs >= 0 && maxWcMs >= 0) {
                this@UbntPlayer.bufferMaxWc = maxWcMs
                bufferingManager.bufferLevel = maxWcMs - minWcMs
                bufferingManager.isBufferingPossible = !endReached
            }
        }

        override fun onVideoSourceError(error: Throwable) {
            notifyPlaybackError("Video source error", error)
        }

        // Only when audio is wanted. A failure here is logged and video continues.
        override fun onAudioTrackDetected() {
            if (!playAudio) return
            try {
                player?.setupAudio(getAudioAttributes(audioType), playbackSpeed)
            } catch (e: Exception) {
                Timber.w(e, "Uh oh, audio setup failed")
            }
        }
    }

    protected open fun onPlaybackError(error: Throwable) {
        Timber.d(error, "onPlaybackError playerState: $playerState")
    }

    /**
     * Returns true when the type changed. The restart is scheduled on the main thread rather than
     * run at once, so the caller's current work finishes first.
     */
    private fun restartPlayerIfAudioTypeChanged(requestType: AudioType): Boolean {
        var result = false
        if (audioType != requestType) {
            audioType = requestType
            AndroidSchedulers.mainThread().scheduleDirect {
                restart()
            }
            result = true
        }
        return result
    }

    /**
     * The compat attributes are unwrapped to the platform type; if that object is not
     * AudioAttributes, null is passed on.
     */
    private fun getAudioAttributes(audioType: AudioType) = when (audioType) {
        AudioType.MEDIA -> audioAttributesUsageMedia
        AudioType.VOICE_COMMUNICATION -> audioAttributesUsageVoiceCommunication
    }.unwrap() as? AudioAttributes

    /**
     * One-shot listener that turns surface availability into the Single's value. Destruction
     * before or after that stops playback.
     */
    private inner class RxSurfaceTextureListener(
        private val surfaceEmitter: SingleEmitter<Surface>
    ) : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            emitSurface()
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            emitSurface()
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            Timber.d("surfaceDestroyed")
            stop()
            return false
        }

        /**
         * Runs on IO. A null surface emits nothing, so the Single waits for the next availability
         * or size callback.
         */
        private fun emitSurface() {
            Schedulers.io().scheduleDirect {
                playerView.setupWithUbv()
                val surface = playerView.getSurfaceAndSetBusy()
                if (surface != null) {
                    gotSurface = true
                    surfaceEmitter.onSuccess(surface)
                }
            }
        }
    }

    /**
     * The listener is attached on the main thread. The cancellable removes it when the chain is
     * disposed or after it emits, and on success the persistent callback takes over watching for
     * destruction.
     */
    private fun observeSurface(): Single<Surface> {
        return Single.create<Surface> { emitter ->
            val surfaceTextureListener = RxSurfaceTextureListener(emitter)
            playerView.addSurfaceTextureListener(surfaceTextureListener)
            emitter.setCancellable {
                playerView.removeSurfaceTextureListener(surfaceTextureListener)
            }
        }
            .doOnSuccess {
                playerView.addSurfaceTextureListener(persistentSurfaceCallback)
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Acts only on a change. Example: pause true while the stream is already paused does nothing.
     */
    private fun controlStream(pause: Boolean) {
        if (source?.stream?.isPaused != pause) {
            if (pause) pauseStream() else resumeStream()
            Timber.d("Toggle playback paused: %b", pause)
        }
    }

    /**
     * Respects writeAllowed, so a stream OPEN event cannot override back-pressure from the buffer.
     */
    protected open fun resumeStream() {
        if (!bufferingManager.writeAllowed) return
        videoStreamSourceOwner.resumeStream()
    }

    private fun pauseStream() {
        videoStreamSourceOwner.pauseStream()
    }

    /**
     * Listeners are detached before release, so events raised while the source closes are not
     * handled here.
     */
    private fun releaseSource() {
        source?.let {
            it.stream.removeOnStateChangedListener(onStreamStateChangedListener)
            sourceListener?.let { listener ->
                it.removeListener(listener)
            }
            releaseSource(it)
        }
        source = null
    }

    /**
     * Unlike pause(), this keeps audio focus and the PAUSED notification flow, and tells the
     * listener onBuffering. It does nothing unless a player exists and the state is PLAYING.
     */
    private fun pauseForBuffering() {
        checkMainThread()
        val player = player ?: return
        if (playerState != Player.PlayerState.PLAYING) return

        setState(Player.PlayerState.BUFFERING)
        playbackStats.buffering()
        try {
            player.pause()
        } catch (e: Exception) {
            Timber.w(e, "Error while pausing playback")
        }
        playbackListener?.onBuffering()
    }

    /**
     * Attached to each source in initSource; stream pause and resume go through it.
     */
    protected val videoStreamSourceOwner = VideoStreamSourceOwner()
}

/*
 * Drives playback of one camera stream by tying a PlayerView's texture surface, a video source
 * supplied by a subclass and an IPlayer decoder together, while managing audio focus and
 * buffering. play() creates the decoder, waits for a surface, asks observeVideoSource for a source
 * and attaches an ISourceListener, all off the main thread. When the source reports a video track,
 * the decoder is set up on a computation thread under initLock, the state moves to PREPARED and
 * startPlayback runs. From then on, BufferingManager changes switch between PLAYING and BUFFERING
 * and pause or resume the network stream. stop() goes through STOPPING, cleanup and a posted
 * return to IDLE, and every state change must happen on the main thread.
 */
package com.ui.access.cmpts.rtc.protect.media

import android.annotation.SuppressLint
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import com.ui.access.cmpts.rtc.protect.LiveStreamController
import com.ui.access.cmpts.rtc.protect.android.playback.PlaybackSpeed
import com.ui.access.cmpts.rtc.protect.android.playback.player.IPlayer
import com.ui.access.cmpts.rtc.protect.android.playback.player.PlayerFactory
import com.ui.access.cmpts.rtc.protect.android.playback.source.ISource
import com.ui.access.cmpts.rtc.protect.android.playback.source.VideoStreamSource
import com.ui.access.cmpts.rtc.protect.android.playback.source.VideoStreamSourceOwner
import com.ui.access.cmpts.rtc.protect.net.video.AdvancedVideoStream
import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.access.cmpts.rtc.protect.util.AutoClosableUtils
import com.ui.access.cmpts.rtc.protect.views.PlayerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Subclasses supply the source, the buffering manager, pause and recover. Construction must happen
 * on the main thread because init checks it. playAudio decides whether audio is set up at all, and
 * mute only reaches the decoder and audio focus when it is true.
 */
abstract class UbntPlayer(
  protected val controllerClient: LiveStreamController,
  override val cameraId: String,
  internal val playerView: PlayerView,
  audioType: AudioType,
  private var playAudio: Boolean,
  override val playbackListener: Player.PlaybackListener?
) : Player {

  /**
   * Lazy initialisation matters here: the focus requests below read onAudioFocusChangeListener,
   * which is declared later in the class and would not yet be assigned if these were built during
   * construction.
   */
  private val audioAttributesUsageMedia by lazy {
    AudioAttributesCompat.Builder()
      .setUsage(AudioAttributesCompat.USAGE_MEDIA)
      .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
      .build()
  }
  /**
   * Both focus requests ask for AUDIOFOCUS_GAIN and share one change listener; only their
   * attributes differ, so abandonAudioFocusRequest can release both without knowing which one was
   * used.
   */
  private val audioFocusRequestUsageMedia by lazy {
    AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
      .setAudioAttributes(audioAttributesUsageMedia)
      .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
      .build()
  }

  private val audioAttributesUsageVoiceCommunication by lazy {
    AudioAttributesCompat.Builder()
      .setUsage(AudioAttributesCompat.USAGE_VOICE_COMMUNICATION)
      .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
      .build()
  }
  private val audioFocusRequestUsageVoiceCommunication by lazy {
    AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
      .setAudioAttributes(audioAttributesUsageVoiceCommunication)
      .setOnAudioFocusChangeListener(onAudioFocusChangeListener)
      .build()
  }

  init {
    checkMainThread()
  }

  /**
   * This class changes the state only through setState, which enforces the main thread, although
   * setupPlayer reads it from a computation thread.
   */
  override var playerState: PlayerState = PlayerState.IDLE

  /**
   * Makes decoder setup on the computation thread and closeAndReleasePlayer exclusive, so a
   * decoder is not closed while setup is still running on it.
   */
  private val initLock = Object()

  /**
   * Added only after a surface has been obtained, and kept for the rest of the session so that
   * destroying the surface stops playback; returning false tells TextureView not to release the
   * SurfaceTexture itself.
   */
  private val persistentSurfaceCallback = object : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    @SuppressLint("NewApi")
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
      Timber.d("surfaceDestroyed")
      stop()
      return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
  }

  /**
   * Minimum gap, in stream milliseconds, between position updates sent to the listener.
   */
  private var notifyUiEveryMillis = 500L

  /**
   * Decoder callbacks; work that changes state is moved to the main thread through the handler or
   * the main scheduler.
   */
  private val playerCallback = object : IPlayer.ICallbacks {
    override fun onError(e: Exception) {
      // Errors that arrive once teardown has begun are dropped, so that failures caused by
      // stopping are not reported.
      if (isPlayerStateIdleOrStopping()) return
      notifyPlaybackError(e)
      // stop() enforces the main thread, so it is scheduled there rather than called inline.
      AndroidSchedulers.mainThread().scheduleDirect { stop() }
    }

    override fun onPlayerStopped() {
      stop()
      onPlaybackComplete()
    }

    private var lastFrameSent = 0L
    // Only rendered video frames count. ptsUs is divided by 1000 to get milliseconds, and
    // wallClockDelay is the current time minus that value. With the last report at 10_000, a frame
    // at 10_400 is skipped, one at 10_600 is reported and becomes the new reference, and one at
    // 9_000 is reported because time moved backwards.
    override fun onFrame(ptsUs: Long, isAudio: Boolean, rendered: Boolean) {
      if (!isAudio) {
        if (rendered) {
          val timestamp = ptsUs / 1000
          playbackStats.wallClockDelay = System.currentTimeMillis() - timestamp
          val d = timestamp - lastFrameSent
          if ((d > notifyUiEveryMillis || d < 0) && playbackListener != null) {
            lastFrameSent = timestamp
            // The PLAYING check is repeated when the post runs, so a position queued just before a
            // pause or stop is not delivered.
            handler.post {
              if (playerState == PlayerState.PLAYING) {
                playbackListener?.onPlaybackPositionChanged(timestamp)
              }
            }
          }
        }
      }
    }

    override fun onBitrateChanged(bitrateKbps: Int) {
      playbackStats.bitrate = bitrateKbps
    }

    // Running out of audio marks the last frame as played for the buffering manager and reports a
    // stutter; onAudioResumed clears the mark again.
    override fun onAudioEndReached() {
      bufferingManager.lastFramePlayed = true
      controllerClient.liveStreamManager.reportStutter()
    }

    override fun onStreamBehind(millis: Long) {
      controllerClient.liveStreamManager.reportStreamBehind(
        bufferingManager.bufferLevel, millis
      )
    }

    override fun onAudioResumed(pausedForMillis: Long) {
      bufferingManager.lastFramePlayed = false
    }
  }

  /**
   * OPEN resumes reading, subject to the buffering manager's write permission. CLOSED and ERROR
   * are posted to the main thread, where they become stop() and the subclass's recover().
   */
  private val onStreamStateChangedListener =
    AdvancedVideoStream.OnStateChangedListener<AdvancedVideoStream> { state, _ ->
      Timber.d("onStreamStateChanged: $state")
      when (state) {
        UbvVideoStream.State.OPEN -> resumeStream()
        UbvVideoStream.State.CLOSED -> handler.post { stop() }
        UbvVideoStream.State.ERROR -> handler.post { recover() }
        else -> Unit
      }
    }

  /**
   * cleanup removes every pending message on this handler, so callbacks queued by a finished
   * session do not run in the next one.
   */
  protected val handler = Handler(Looper.getMainLooper())

  /**
   * These start out already disposed, so calling dispose() before the first real subscription does
   * nothing.
   */
  private var initSubscription: Disposable = Disposable.disposed()

  private var bufferingObserver: Disposable = Disposable.disposed()

  override val playbackStats: PlaybackStats = PlaybackStats()

  private var playerSetupDisposable: Disposable = Disposable.disposed()

  /**
   * On gain, the delay flag is cleared and startPlayback is retried; it still returns unless the
   * state is PREPARED, BUFFERING or PAUSED. On any kind of loss the granted type is dropped, and
   * an audible player is stopped while it is still preparing or paused while it is playing or
   * buffering. A muted player keeps showing video.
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
        audioFocusGranted = null
        audioFocusGained = false
        if (!isMuted) {
          when (playerState) {
            PlayerState.PREPARED,
            PlayerState.PREPARING -> stop()

            PlayerState.BUFFERING,
            PlayerState.PLAYING -> pause()

            else -> Unit
          }
        } else Timber.d("Audio focus lost, but player is already muted. So lets continue to play video.")
      }
    }
  }

  /**
   * audioFocusGranted holds the type that currently has focus, or null if none does.
   * audioFocusRequested also covers requests that were made but not granted, such as delayed ones,
   * so that stop can still abandon them.
   */
  private var audioFocusGranted: AudioType? = null
  private var audioFocusRequested: Boolean = false
  private var audioFocusGained: Boolean = false

  /**
   * Created in play and set back to null in cleanup before it is closed; setup happens on another
   * thread under initLock.
   */
  protected var player: IPlayer? = null
    private set

  private var sourceListener: ISourceListener? = null

  /**
   * bufferMaxWc keeps the newest buffered wall-clock millisecond from the last valid onBufferLevel
   * report.
   */
  private var source: VideoStreamSource? = null
  private var bufferMaxWc: Long = 0

  override var onBufferLevelListener: Player.OnBufferLevelListener? = null

  var audioType: AudioType = audioType
    private set

  protected var isMuted: Boolean = false
    private set

  /**
   * Returns without doing anything when both the mute flag and the target audio type are
   * unchanged. isMuted is stored even when playAudio is false, so the next decoder is created with
   * it. Focus is only touched in active states and only if the controller allows switching the
   * audio path; unmuting with a different type can restart the player through requestAudioFocus.
   */
  override fun mute(mute: Boolean, requestFocusAudioType: AudioType?) {
    Timber.i("mute enter-> ${isMuted}/$audioType/$playAudio->${mute}/$requestFocusAudioType, $playerState")
    val targetAudioType = requestFocusAudioType ?: audioType
    if (isMuted == mute && audioType == targetAudioType) return
    isMuted = mute

    if (!playAudio) return
    player?.mute(mute)

    if (controllerClient.disableAudioPathSwitch()) return

    when (playerState) {
      PlayerState.PREPARING,
      PlayerState.PREPARED,
      PlayerState.PLAYING,
      PlayerState.BUFFERING -> {
        if (mute) abandonAudioFocusRequest() else requestAudioFocus(targetAudioType)
      }

      else -> {

      }
    }
  }

  /**
   * A negative start means there is no fixed position, and onVideoTrackDetected then starts from
   * the source's newest video frame. play(timestamp) passes -1 as the end.
   */
  private var playbackFromTimestamp: Long = -1
  private var playbackToTimestamp: Long = 0
  private var playbackSpeed = PlaybackSpeed.X1
  private var gotSurface = false
  /**
   * Starts out true. startPlayback clears it when no focus is needed, requestAudioFocus sets it
   * from the focus result, and gaining focus clears it.
   */
  private var playbackDelayed = true
  /**
   * Created in initSource; resumeStream, onBufferChanged and the source callbacks use it and would
   * throw if they ran before a source was initialised.
   */
  protected lateinit var bufferingManager: BufferingManager

  /**
   * Reads from the network only while the buffering manager allows writes, so the buffer is not
   * filled past its limit.
   */
  protected open fun resumeStream() {
    if (bufferingManager.writeAllowed) {
      videoStreamSourceOwner.resumeStream()
    }
  }

  private fun pauseStream() {
    videoStreamSourceOwner.pauseStream()
  }

  override fun play(timestamp: Long) {
    play(timestamp, -1L)
  }

  open fun play(fromTimestamp: Long, toTimestamp: Long) {
    play(fromTimestamp, toTimestamp, PlaybackSpeed.X1)
  }

  /**
   * In STOPPING, calls are ignored. A new start point during an active session stops it first and
   * replays from the release callback, which runs after the state is back to IDLE. The same start
   * point with an existing decoder only retries startPlayback, for example to resume after a
   * pause.
   */
  open fun play(fromTimestamp: Long, toTimestamp: Long, playbackSpeed: PlaybackSpeed) {
    if (playerState == PlayerState.STOPPING) return

    if (fromTimestamp != this.playbackFromTimestamp && !isPlayerStateIdleOrStopping()) {
      stop { play(fromTimestamp, toTimestamp, playbackSpeed) }
      return
    }
    this.playbackFromTimestamp = fromTimestamp
    this.playbackToTimestamp = toTimestamp
    this.playbackSpeed = playbackSpeed

    // First call of a session. onComplete of the chain only means the source is attached, not that
    // playback began; resetting playbackWasNotified makes the first PLAYING report call
    // onPlaybackStarted rather than onPlaybackResumed.
    if (this.player == null) {
      //    播放前，要初始化 player
      setState(PlayerState.PREPARING)
      playbackStats.started()
      val newPlayer: IPlayer = PlayerFactory.createLivePlayer(cameraId, playerCallback, true)
      newPlayer.mute(isMuted)
      player = newPlayer

      //    播放前，要初始化 surface
      initSubscription = observeSurface() //主要是监听 playerView 的 surface
        .flatMapCompletable { initSource(it, fromTimestamp, toTimestamp) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { notifyPlaybackError(it)},
          onComplete =  { playbackWasNotified = false }
        )

    } else {
      try {
        startPlayback()
      } catch (e: Exception) {
        notifyPlaybackError(e)
      }
    }
  }

  /**
   * Null until a source has been attached, and again after releaseSource.
   */
  protected val streamId get() = source?.stream?.streamId

  /**
   * Runs once per session, because repeated calls while STOPPING or IDLE return early. Focus is
   * abandoned even if it was only requested, and the listener hears about the stop before cleanup.
   * onPlayerReleased runs only after the posted return to IDLE.
   */
  override fun stop(onPlayerReleased: (() -> Unit)?) {
    checkMainThread()
    if (isPlayerStateIdleOrStopping()) return
    setState(PlayerState.STOPPING)
    abandonAudioFocusRequest(evenIfNotGranted = true)
    playbackStats.stopped()
    playbackListener?.onPlaybackStopped()

    cleanup(onPlayerReleased)
  }

  /**
   * Stops and then calls play() once the state is back to IDLE.
   */
  open fun restart() {
    checkMainThread()
    if (isPlayerStateIdleOrStopping()) return

    stop { play() }
  }

  /**
   * Subscribed on an io thread; the source it emits is attached in initSource before the chain
   * completes.
   */
  protected abstract fun observeVideoSource(
    playbackTimestamp: Long,
    toTimestamp: Long
  ): Single<VideoStreamSource>

  abstract override fun pause()

  private fun initSource(
    surface: Surface,
    fromTimestamp: Long,
    toTimestamp: Long
  ): Completable {
    return observeVideoSource(fromTimestamp, toTimestamp)
      .doOnSuccess { initSource(surface, it) }
      .ignoreElement()
      .subscribeOn(Schedulers.io())
  }

  /**
   * The buffering manager is created before the source listener is added, because onBufferLevel
   * writes to it. The listener keeps the surface it later passes to the decoder.
   */
  private fun initSource(surface: Surface, source: VideoStreamSource) {

    initBufferingManager()
    this.source = source
    source.videoStreamSourceOwner = videoStreamSourceOwner
    ISourceListener(surface).apply {
      source.addListener(this)
      sourceListener = this
    }
    source.stream
      .addOnStateChangedListener(onStreamStateChangedListener)
  }

  protected val videoStreamSourceOwner = VideoStreamSourceOwner()

  protected abstract fun releaseSource(source: ISource)
  protected open fun onPlaybackComplete() {}
  protected abstract fun recover()

  /**
   * Maps an AudioType to framework attributes through unwrap; the as? cast gives null instead of
   * throwing if the unwrapped object is not AudioAttributes.
   */
  private fun getAudioAttributes(type: AudioType): AudioAttributes? =
    when (type) {
      AudioType.MEDIA -> audioAttributesUsageMedia
      AudioType.VOICE_COMMUNICATION -> audioAttributesUsageVoiceCommunication
    }.unwrap() as? AudioAttributes

  /**
   * Each guard returns without a result: no decoder or source, a state outside PREPARED, BUFFERING
   * or PAUSED, or no video track yet. An unreadable buffer switches to BUFFERING and waits for the
   * buffering observer to call this again. Delayed focus waits for the gain callback.
   */
  internal fun startPlayback(playbackStartTime: Long = this.playbackFromTimestamp) {
    val player = this.player ?: return
    val source = this.source ?: return

    if (playerState !in listOf(PlayerState.PREPARED, PlayerState.BUFFERING, PlayerState.PAUSED)) return

    if (!source.videoTrackDetected()) return
    if (!bufferingManager.readAllowed) {
      setState(PlayerState.BUFFERING)
      playbackStats.buffering()
      return
    }

    // If another audio type is requested, requestAudioFocus schedules a restart and leaves
    // playbackDelayed as it was.
    if (playAudio && !isMuted) {
      requestAudioFocus(audioType)
    } else {
      playbackDelayed = false
    }

    if (playbackDelayed) return

    try {
      playbackStats.playing()
      Timber.d("startPlayback state: $playerState startTime: $playbackStartTime")

      player.play(playbackStartTime)
      setState(PlayerState.PLAYING)
      playbackStats.playing()
      notifyPlaybackStarted()
    } catch (e: Exception) {
      Timber.e(e, "Player initialization failed")
      notifyPlaybackError(e)
    }
  }

  /**
   * Acts only when PLAYING. A failure to pause is logged but not reported, so the state and the
   * listener still move to buffering.
   */
  private fun pauseForBuffering() {
    checkMainThread()
    val player = this.player ?: return
    if (playerState != PlayerState.PLAYING) {
      return
    }
    setState(PlayerState.BUFFERING)
    playbackStats.buffering()

    try {
      player.pause()
    } catch (e: Exception) {
      Timber.w(e, "Error while pausing playback")
    }
    playbackListener?.onBuffering()
  }

  /**
   * Order: stop the init chain, drop the buffering observers, detach and release the source,
   * remove the surface callback and clear pending posts. player is set to null before it is
   * closed, so code that runs afterwards finds no decoder.
   */
  private fun cleanup(onPlayerReleased: (() -> Unit)?) {
    initSubscription.dispose()
    releaseBufferingManager()
    releaseSource()
    playerView.removeSurfaceTextureListener(persistentSurfaceCallback)
    handler.removeCallbacksAndMessages(null)

    val oldPlayer = player
    player = null
    closeAndReleasePlayer(oldPlayer, onPlayerReleased)
  }

  /**
   * Disposing the setup task may interrupt it, and setupPlayer checks for that. Closing waits on
   * initLock while a setup is running. IDLE is posted after cleanup has cleared the handler, so
   * onPlayerReleased sees IDLE and a play() inside it is not ignored.
   */
  @SuppressLint("CheckResult")
  private fun closeAndReleasePlayer(oldPlayer: IPlayer?, onPlayerReleased: (() -> Unit)?) {
    playerSetupDisposable.dispose()
    synchronized(initLock) {
      AutoClosableUtils.closeAutoCloseable(oldPlayer) // synchronized with player setup
    }
    Schedulers.io().scheduleDirect {
      if (gotSurface) {
        playerView.busy = false
        gotSurface = false
      }
    }
    handler.post {
      setState(PlayerState.IDLE)
      onPlayerReleased?.invoke()
    }
  }

  /**
   * The field is cleared first. Both listeners are detached before the subclass releases the
   * source, so it sends no more callbacks here.
   */
  private fun releaseSource() {
    val source = this.source
    this.source = null
    if (source != null) {
      source.stream.removeOnStateChangedListener(onStreamStateChangedListener)
      sourceListener?.let(source::removeListener)
      releaseSource(source)
    }
  }

  /**
   * Does nothing when the stream is already in the requested state. With no source the comparison
   * is false, and the call still goes to the owner.
   */
  private fun controlStream(pause: Boolean) {
    if (source?.stream?.isPaused == pause) return
    if (pause) pauseStream() else resumeStream()
    Timber.d("Toggle playback paused: %b", pause)
  }

  /**
   * A Single takes only the first surface; disposing it removes the temporary listener. Success
   * adds the persistent callback so that losing the surface later stops playback.
   */
  private fun observeSurface(): Single<Surface> {
    return Single.create<Surface> {
      val surfaceTextureListener = RxSurfaceTextureListener(it).also { listener ->
        playerView.addSurfaceTextureListener(listener)
        it.setCancellable { playerView.removeSurfaceTextureListener(listener) }
      }
    }.doOnSuccess {
      playerView.addSurfaceTextureListener(persistentSurfaceCallback)
    }.subscribeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Any off-main-thread call throws from checkMainThread.
   */
  internal fun setState(state: PlayerState) {
    Timber.d("setState: $state")
    checkMainThread()
    playerState = state
  }

  private var playbackWasNotified = false;

  /**
   * The first PLAYING in a session reports a start, and later ones report a resume.
   */
  private fun notifyPlaybackStarted() {
    if (playerState != PlayerState.PLAYING) return
    if (playbackWasNotified) playbackListener?.onPlaybackResumed() else playbackListener?.onPlaybackStarted()
    playbackWasNotified = true
  }

  /**
   * Checked both before posting and when the post runs, because a stop can begin in between.
   */
  private fun notifyPlaybackError(error: Throwable) {
    if (isPlayerStateIdleOrStopping()) return
    handler.post {
      if (isPlayerStateIdleOrStopping()) return@post
      Timber.w(error, "Notify playback error.")
      notifyPlaybackListener(PlayerException(cause = error))
      onPlaybackError(error)
    }
  }

  /**
   * Setup failures are reported as PlayerInitException and end the session.
   */
  private fun notifyPlaybackInitError(error: Throwable) {
    checkMainThread()
    notifyPlaybackListener(PlayerInitException(error))
    stop()
  }

  private fun notifyPlaybackListener(error: PlayerException) {
    playbackListener?.onError(error)
  }

  /**
   * Receives throttled levels. Without audio there is no onAudioEndReached, so an empty buffer
   * marks the last frame as played.
   */
  protected open fun onBufferChanged(bufferLevel: Long) {
    onBufferLevelListener?.onBufferLevel(bufferLevel, bufferingManager.bufferLevelPercent())
    playbackStats.bufferLevel = bufferLevel
    if (!playAudio) bufferingManager.lastFramePlayed = bufferLevel == 0L
  }

  protected open fun onPlaybackError(error: Throwable) {
    Timber.d(error, "onPlaybackError playerState: $playerState")
  }

  /**
   * Disposes the previous observers and then builds two new ones. Every change drives the
   * BUFFERING and PLAYING switches and stream control, while buffer levels are reported at most
   * once every 300 ms.
   */
  private fun initBufferingManager() = bufferingObserver.dispose().also {
    bufferingManager = createBufferingManager()
    bufferingObserver = CompositeDisposable(
      bufferingManager.changeObservable.observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          if (playerState == PlayerState.BUFFERING && bufferingManager.readAllowed)
            startPlayback()
          else if (playerState == PlayerState.PLAYING && !bufferingManager.readAllowed) {
            Timber.w("Buffer read not allowed! $playerState $playAudio")
            pauseForBuffering()
          }
          // The network stream is paused while writes are not allowed and resumed once they are.
          controlStream(!bufferingManager.writeAllowed)
        }, { Timber.w(it, "Error while observing buffering") }),
      bufferingManager.changeObservable
        .throttleLast(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onBufferChanged(it) }, { Timber.w(it, "error getting buffer changes") })
    )
  }

  protected abstract fun createBufferingManager(): BufferingManager

  private fun releaseBufferingManager() {
    bufferingObserver.dispose()
  }

  /**
   * Does nothing if focus of this type is already held, and restarts instead if the type differs.
   * Without an AudioManager it returns and leaves playbackDelayed unchanged. Before Android O the
   * delay flag is always false, and a request that is neither granted nor delayed also leaves it
   * false, so startPlayback continues.
   */
  open fun requestAudioFocus(requestType: AudioType) {
    Timber.d("requestAudioFocus audioType: $requestType")
    if (audioFocusGranted == requestType) return
    if (restartPlayerIfAudioTypeChanged(requestType)) return

    val focusRequest = when (requestType) {
      AudioType.MEDIA -> audioFocusRequestUsageMedia
      AudioType.VOICE_COMMUNICATION -> audioFocusRequestUsageVoiceCommunication
    }

    val audioManager = controllerClient.getAudioManager() ?: return
    val requestAudioFocus = AudioManagerCompat.requestAudioFocus(audioManager, focusRequest)
    audioFocusRequested = true
    if (requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) audioFocusGranted = requestType
    playbackDelayed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_DELAYED
    } else {
      false
    }
  }

  /**
   * audioType is updated before the restart is scheduled, so the restarted decoder gets the new
   * attributes.
   */
  private fun restartPlayerIfAudioTypeChanged(requestType: AudioType): Boolean {
    if (this.audioType != requestType) {
      this.audioType = requestType
      AndroidSchedulers.mainThread().scheduleDirect { restart() }
      return true
    }
    return false
  }

  // stop() also abandons a request that is delayed or has lost focus.
  private fun abandonAudioFocusRequest(evenIfNotGranted: Boolean = false) {
    // Both requests are abandoned because only one set of flags is kept, not which request was
    // used.
    if (audioFocusGranted == null && !(evenIfNotGranted && audioFocusRequested)) return
    audioFocusGranted = null
    audioFocusRequested = false
    val audioManager = controllerClient.getAudioManager()
    AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequestUsageMedia)
    AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequestUsageVoiceCommunication)
  }

  private fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "This must be executed on main thread" }
  }

  private fun isPlayerStateIdleOrStopping() =
    playerState == PlayerState.IDLE || playerState == PlayerState.STOPPING

  /**
   * Created for each source and keeps that source's surface. It reads the outer fields directly,
   * so it always sees the current source and state.
   */
  @SuppressLint("NewApi")
  private inner class ISourceListener(private val surface: Surface) : ISource.Listener {

    override fun onVideoTrackDetected(mediaFormat: MediaFormat) {
      try {
        val source = source ?: return
        setupPlayer(source) {
          setState(PlayerState.PREPARED)
          // With a negative start, playback begins at the source's newest video frame time, or
          // stays at the negative value if there is no frame yet.
          val startTime = if (playbackFromTimestamp < 0) {
            source.lastVideoFrameWcMs ?: playbackFromTimestamp
          } else {
            playbackFromTimestamp
          }
          startPlayback(startTime)

          val width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH)
          val height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT)
          playerView.setVideoDimensions(width, height)
        }
      } catch (e: Exception) {
        Timber.w(e, "Can't setup player for some reason")
        notifyPlaybackInitError(e)
      }
    }

    /**
     * Setup runs on a computation thread under initLock. Completion is posted only if the state is
     * still PREPARING and the thread was not interrupted, so a stop during setup does not lead to
     * PREPARED.
     */
    private fun setupPlayer(source: ISource, onSetupDone: () -> Unit) {
      playerSetupDisposable = Schedulers.computation().scheduleDirect {
        try {
          synchronized(initLock) {
            player?.setup(
              source,
              surface,
              playAudio,
              getAudioAttributes(audioType),
              playbackSpeed
            )
          }
          if (playerState == PlayerState.PREPARING && !Thread.currentThread().isInterrupted)
            handler.post { onSetupDone() }
        } catch (e: Exception) {
          handler.post { notifyPlaybackInitError(e) }
        }
      }
    }

    /**
     * An audio setup failure is only logged, and video playback continues.
     */
    override fun onAudioTrackDetected() {
      if (playAudio) {
        try {
          player?.setupAudio(getAudioAttributes(audioType))
        } catch (e: Exception) {
          Timber.w(e, "Uh oh, audio setup failed")
        }
      }
    }

    /**
     * Reports with a negative bound are ignored. The level is the span of the buffer: min 1000 and
     * max 4000 give 3000.
     */
    override fun onBufferLevel(minWcMs: Long, maxWcMs: Long, frameAdded: Boolean) {
      if (minWcMs >= 0 && maxWcMs >= 0) {
        bufferMaxWc = maxWcMs
        bufferingManager.bufferLevel = maxWcMs - minWcMs
      }
    }
  }

  /**
   * Emits when the surface becomes available or changes size. A SingleEmitter ignores every
   * success after the first, so later emits have no effect.
   */
  private inner class RxSurfaceTextureListener(private val surfaceEmitter: SingleEmitter<Surface>) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(
      surfaceTexture: SurfaceTexture,
      width: Int,
      height: Int
    ) {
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

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
      // no-op
    }

    /**
     * Runs on an io thread. A null surface emits nothing and waits for the next callback.
     * gotSurface lets closeAndReleasePlayer clear the view's busy flag.
     */
    private fun emitSurface() {
      Schedulers.io().scheduleDirect {
        playerView.setupWithUbv()
        playerView.getSurfaceAndSetBusy()?.let {
          gotSurface = true
          surfaceEmitter.onSuccess(it)
        }
      }
    }

  }
}

/*
 * Plays a capture's video through a past-player built from a stream provider whenever
 * protectInterceptor accepts the current state, and otherwise hands each action back to the
 * inherited player. loadPlayer reads camera, start and end from the capture's video URL, builds a
 * PlayerView and player, and attaches a listener that feeds the frame size, playback start and
 * stop, and position back into the Mavericks state. Seek, mute, play/pause and lifecycle callbacks
 * each check protectInterceptor first, then either call super or go through
 * handlePastPlayerPlayback, which turns a seekbar fraction into absolute start and end times. The
 * fields ubntPlayer, ubntPlayerMuted, onSeekbarValueSet and isSeekbarDragging hold state shared
 * across these callbacks. exportCapture runs while the player loads, fetching a local mp4 path for
 * the export button.
 */
package com.ui.systemlog.ui.capture.v3.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaFormat
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.core.media.AudioType
import com.ui.core.media.Player
import com.ui.core.media.PlayerException
import com.ui.core.media.UbntPastPlayer
import com.ui.core.net.video.CameraLens
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.views.PlayerView
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.ui.capture.v3.CaptureController
import com.ui.systemlog.ui.capture.v3.CaptureInfo
import com.ui.systemlog.ui.capture.v3.CapturePlayerViewState
import com.ui.systemlog.ui.capture.v3.ExportButtonState
import com.ui.systemlog.ui.capture.v3.MuteButtonState
import com.ui.systemlog.ui.capture.v3.PlayerState
import com.ui.systemlog.ui.capture.v3.composable.Callbacks
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.DownLoadUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Extends the inherited player view model and implements Callbacks, so every UI callback it
 * overrides either drives the past-player or falls through to super. serverHolder supplies the
 * service whose factory creates the player.
 */
abstract class CaptureProtectPlayerViewModel(
    initialState: CapturePlayerViewState,
    context: Context,
    systemLogRepository: SystemLogRepository,
    appController: AppController,
    appPreference: AppPreference,
    uniFiScopesValidator: UniFiScopesValidator,
    val serverHolder: ServerHolder
) : CaptureExoPlayerViewModel(
    initialState,
    context,
    systemLogRepository,
    appController,
    appPreference,
    uniFiScopesValidator
), Callbacks {

    private var playerView: PlayerView? = null

    /**
     * Assigned only after the factory creates a player in loadPlayer. releaseUbntPlayer detaches
     * its listener but keeps the reference, and onCleared sets it to null.
     */
    var ubntPlayer: UbntPastPlayer? = null
    /**
     * Starts true and is never reset when a new capture loads, so the last mute choice carries
     * over to the next player created in loadPlayer.
     */
    var ubntPlayerMuted = true
    /**
     * Set by onSeekbarValueSet so that the first onSeekbarValueChanged call after a release is
     * swallowed once, and cleared by that same call.
     */
    private var onSeekbarValueSet = false
    /**
     * Milliseconds added past the capture's end time when playback is requested. With end=11000,
     * play is asked to run until 16000.
     */
    internal val padEndTime = 5000
    /**
     * Created with false, so a subscriber receives false first. observeSeekbarDraggingState reacts
     * only to changes of this value.
     */
    val isSeekbarDragging: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    private var debounceJob: Job? = null

    /**
     * Subscribes to drag changes as soon as the view model is built, so the first
     * onSeekbarValueChanged already pauses playback.
     */
    init {
        observeSeekbarDraggingState()
    }

    /**
     * Publishes Loading and then Success with the new view, so observers of playerViewRequest see
     * a fresh view for each player built. The view is also kept in playerView.
     */
    internal fun fetchPlayView(): PlayerView {
        setState { copy(playerViewRequest = Loading()) }
        val view = PlayerView(context)
        setState { copy(playerViewRequest = Success(view)) }
        playerView = view
        return view
    }

    /**
     * Calls super before choosing a path, so the inherited setup runs in both cases. The
     * intercepted path builds a past-player, and the other path stops and detaches any past-player
     * left from an earlier capture.
     */
    override fun startPlayCapture() {
        withState {
            val protectInterceptor = protectInterceptor(it)
            Timber.d("startPlayCapture protectInterceptor $protectInterceptor")
            super.startPlayCapture()
            if (protectInterceptor) {
                loadPlayer()
            } else {
                releaseUbntPlayer()
            }
        }
    }

    /**
     * Runs inside withState, so the URL and the capture config come from one state snapshot.
     * Nothing is cleared when the camera is empty.
     */
    @SuppressLint("CheckResult")
    private fun loadPlayer() {
        withState { state ->
            val (camera, start, end) = fetchCaptureWsParam(state.currentCaptureInfo?.videoUrl.orEmpty())
            // An empty camera means the URL did not match the pattern, so no provider is fetched
            // and the state stays as it is.
            if (camera.isEmpty()) return@withState
            CaptureController.fetchSteamProvider()
                .doOnSubscribe {
                    // These side effects run when the subscription is made, before any provider
                    // arrives: the previous player is detached and stopped, the UI goes to Loading
                    // with a zeroed seekbar, and the export is started.
                    captureStartTime()
                    releaseUbntPlayer()
                    updatePlayerState(true) {
                        var captureInfo = state.currentCaptureInfo ?: return@updatePlayerState
                        // If either the capture info or the config at the current index is
                        // missing, the Loading state and the seekbar reset are skipped.
                        var captureConfig =
                            state.capturesArgs.getOrNull(state.index) ?: return@updatePlayerState
                        setState {
                            copy(
                                playerState = PlayerState.Loading,
                                seekbarState = seekbarState.copy(
                                    isVisible = true,
                                    currentPercentage = 0f,
                                    seekbarStartText = formatDuration(0),
                                    seekbarEndText = formatDuration(end - start)
                                ),
                                buttonsState = buttonsState.copy(
                                    exportButtonState = ExportButtonState(false)
                                ),
                                captureInfo = CaptureInfo.Data(
                                    name = captureConfig.user,
                                    time = formatTime(captureInfo.time),
                                    location = captureConfig.location
                                )
                            )
                        }
                    }
                    // Export starts here alongside the provider request, so its error handler can
                    // still find the player in Loading.
                    exportCapture()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { provider ->
                        if (!uniFiScopesValidator.isConsoleInstallProtect()) {
                            updatePlayerState(true) {
                                setState {
                                    copy(
                                        playerState = PlayerState.ErrorResourceNotFound(
                                            isCamera = true
                                        )
                                    )
                                }
                            }
                            return@subscribe
                        }
                        // With no protect service, the block returns without changing state, so
                        // the screen keeps the Loading state set in doOnSubscribe.
                        val service = serverHolder.protectService ?: return@subscribe
                        val factory = service.pastPlayerFactory
                        val view = fetchPlayView()
                        // Each callback reaches the state through updatePlayerState. The start and
                        // end captured from the URL drive the seekbar text in this listener.
                        var listener = object : Player.PlaybackListener {

                            override fun onUbvFirstFrame(
                                videoFormat: MediaFormat?, audioFormat: MediaFormat?
                            ) {
                                super.onUbvFirstFrame(videoFormat, audioFormat)
                                videoFormat?.let {
                                    val width: Int = videoFormat.getInteger(MediaFormat.KEY_WIDTH)
                                    val height: Int = videoFormat.getInteger(MediaFormat.KEY_HEIGHT)
                                    Timber.d("onUbvFirstFrame width=$width height=$height")
                                    // Flipping update makes the new layout info differ from the
                                    // old one even when width and height are unchanged, so the
                                    // state change is not equal to the previous state.
                                    updatePlayerState(true) {
                                        setState {
                                            copy(
                                                playerLayoutInfo = playerLayoutInfo.copy(
                                                    width = width,
                                                    height = height,
                                                    update = !playerLayoutInfo.update
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // Repeated start callbacks are ignored once Ready. This keeps
                            // captureEndTime from running twice and keeps the seekbar from jumping
                            // back to zero mid-play.
                            override fun onPlaybackStarted() {
                                withState {
                                    if (it.playerState == PlayerState.Ready) {
                                        Timber.d("onPlaybackStarted ignored, already ready")
                                        return@withState
                                    }
                                    Timber.d("onPlaybackStarted")
                                    updatePlayerState(true) {
                                        captureEndTime(true)
                                        setState { copy(playerState = PlayerState.Ready) }
                                        // Resets the seekbar to zero and shows the mute button
                                        // with the current ubntPlayerMuted value, because playback
                                        // was requested from the start of the capture.
                                        setState {
                                            copy(
                                                seekbarState = seekbarState.copy(
                                                    isVisible = true,
                                                    currentPercentage = 0f,
                                                    seekbarStartText = formatDuration(0),
                                                    seekbarEndText = formatDuration(end - start)
                                                ),
                                                playerControlsState = playerControlsState.copy(
                                                    isPlaying = true
                                                ),
                                                buttonsState = buttonsState.copy(
                                                    muteButtonState = MuteButtonState.Visible(
                                                        isMuted = ubntPlayerMuted, isEnabled = true
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onPlaybackResumed() {
                                Timber.d("onPlaybackResumed")
                            }

                            // Only the play flag is cleared here. The seekbar position is kept, so
                            // a later play resumes from the current percentage.
                            override fun onPlaybackStopped() {
                                Timber.d("onPlaybackStopped")
                                updatePlayerState(true) {
                                    setState {
                                        copy(
                                            playerControlsState = playerControlsState.copy(
                                                isPlaying = false
                                            )
                                        )
                                    }
                                }

                            }

                            override fun onPlaybackPaused() {
                                Timber.d("onPlaybackPaused")
                            }

                            override fun onBuffering() {
                                Timber.d("onBuffering")
                            }

                            // millis is an absolute position, so start is subtracted and the
                            // result clamped to 0..duration. Adding 500 before truncating to whole
                            // seconds rounds to the nearest second, kept within the duration, and
                            // the end itself gives exactly 1. Example: start=1000,
                            // end=11000, millis=4700 gives 3700+500=4200, then 4000, then 0.4.
                            override fun onPlaybackPositionChanged(millis: Long) {
                                withState {
                                    val duration = (end - start)
                                    val pastVideoState = millis
                                    val adjustMillisesToSecends =
                                        (pastVideoState - start).coerceIn(
                                            0, duration
                                        ) + 500
                                    val curMillis = if (adjustMillisesToSecends - 500 == duration) duration else ((adjustMillisesToSecends / 1000) * 1000).coerceAtMost(duration)
                                    val currentPercentage = curMillis.toFloat() / duration
                                    // Position updates can therefore only move the seekbar
                                    // forward. Backward moves come only from the seekbar callbacks
                                    // or from the reset to zero in onPlayPauseClicked.
                                    if (currentPercentage < it.seekbarState.currentPercentage) { //防止进度条回退
                                        Timber.d("onPlaybackPositionChanged $millis  curMillis $curMillis ignore because less than currentPercentage")
                                        return@withState
                                    }
                                    Timber.d("onPlaybackPositionChanged $millis  curMillis $curMillis")
                                    updatePlayerState(true) {
                                        setState {
                                            copy(
                                                seekbarState = seekbarState.copy(
                                                    currentPercentage = currentPercentage,
                                                    seekbarStartText = formatDuration(curMillis)
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // Any player error replaces the player state with ErrorRequest. The
                            // seekbar and the buttons are left as they were.
                            override fun onError(message: String, exception: PlayerException) {
                                exception.printStackTrace()
                                logger.e("onError $message   exception: $exception")
                                updatePlayerState(true) { setState { copy(playerState = PlayerState.ErrorRequest) } }
                            }
                        }
                        // The listener is passed here, so callbacks may start as soon as the
                        // player exists, before ubntPlayer is assigned below.
                        val ubntPlayerLatest = factory.create(
                            provider,
                            camera,
                            view,
                            audioType = AudioType.MEDIA,
                            listener,
                            onLastFrameAction = { Timber.d("onLastFrameAction") },
                            cameraLens = CameraLens.DEFAULT,
                            playAudio = true,
                            null
                        )
                        ubntPlayerLatest.mute(ubntPlayerMuted)
                        // Requests playback from fraction 0, which is the capture start. The
                        // request reads ubntPlayer later, inside withState and a launched
                        // coroutine, so it depends on the assignment on the next line having
                        // happened by then.
                        handlePastPlayerPlayback(true, 0f)
                        ubntPlayer = ubntPlayerLatest
                    },
                    { error ->
                        error.printStackTrace()
                        logger.e("error $error")
                        updatePlayerState(true) { setState { copy(playerState = PlayerState.ErrorRequest) } }
                    }
                )
        }
    }

    /**
     * Removing the listener first stops a player that is being replaced from writing callbacks
     * into the new capture's state. The stop request then runs asynchronously through
     * handlePastPlayerPlayback.
     */
    internal fun releaseUbntPlayer() {
        ubntPlayer?.playbackListener = null
        handlePastPlayerPlayback(false)
    }

    /**
     * Export needs Protect on the console. Only a non-empty result path enables the export button.
     */
    internal fun exportCapture() {
        withState {
            if (!uniFiScopesValidator.isConsoleInstallProtect()) return@withState
            val videoUrl = it.currentCaptureInfo?.videoUrl.orEmpty()
            // A missing time becomes 0, which makes the age check below always exceed two minutes.
            val time = it.currentCaptureInfo?.time ?: 0L
            DownLoadUtils.fetchResourceFilePath(
                context,
                videoUrl,
                "capture",
                fileFormat = "mp4"
            )
                .timeout(180, TimeUnit.SECONDS)
                .doOnSuccess { path ->
                    updatePlayerState(true) {
                        setState {
                            copy(
                                exportPath = path,
                                buttonsState = buttonsState.copy(exportButtonState = ExportButtonState(true))
                            )
                        }
                    }
                }
                .doOnError { error ->
                    error.printStackTrace()
                    logger.e("exportCapture  $error")
                    // Errors within 120000 ms of the capture's time, measured against the current
                    // epoch milliseconds, are only logged. A capture taken one minute ago keeps
                    // its Loading state on failure.
                    if (System.currentTimeMillis() - time < 120000) return@doOnError
                    withState { state ->
                        if (state.playerState != PlayerState.Loading) return@withState
                        // Looks for the request exception on the error itself, on its cause, and
                        // inside either an RxJava 2 or an RxJava 3 CompositeException, using the
                        // first match found.
                        val request = error as? ApiRequestException
                            ?: error.cause as? ApiRequestException
                            ?: (error as? CompositeException)?.exceptions?.filterIsInstance<ApiRequestException>()
                                ?.firstOrNull()
                            ?: (error as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions?.filterIsInstance<ApiRequestException>()
                                ?.firstOrNull()
                        val code = request?.statusCode
                        // Only these two status codes change the UI. Any other code, or no request
                        // exception at all, leaves the state as it is.
                        if (code == 500 || code == -1000) {
                            updatePlayerState(true) {
                                setState {
                                    copy(playerState = PlayerState.ErrorResourceNotFound(true))
                                }
                            }
                        }
                    }
                }
                .let { BusinessUtilsK.doOnIO(it) }
                .execute { copy() }
        }
    }


    /**
     * The pattern needs camera before start and start before end in the URL. A URL containing
     * camera=abc&start=1000&end=11000 gives (abc, 1000, 11000). A non-numeric start or end becomes
     * 0, and no match gives an empty camera with zeros.
     */
    internal fun fetchCaptureWsParam(url: String): Triple<String, Long, Long> {
        return Regex("camera=([^&]+).*start=([^&]+).*end=([^&]+)").find(url)?.groupValues?.let {
            Triple(it[1], it[2].toLongOrNull() ?: 0L, it[3].toLongOrNull() ?: 0L)
        } ?: Triple("", 0L, 0L)
    }

    /**
     * Debounces drag updates by 8 ms: each call cancels the pending job, so only the last value in
     * a burst updates the seekbar.
     */
    override fun onSeekbarValueChanged(percentage: Float) {
        withState {
            if (!protectInterceptor(it)) {
                super.onSeekbarValueChanged(percentage)
                return@withState
            }
            debounceJob?.cancel()
            if (onSeekbarValueSet) {
                onSeekbarValueSet = false
                return@withState
            }
            // The job uses the state snapshot from when it was scheduled. Emitting true pauses
            // playback through observeSeekbarDraggingState, but only on the first change from
            // false.
            debounceJob = viewModelScope.launch {
                delay(8)
                if (percentage.isNaN() || !it.playerControlsState.playPauseEnabled) {
                    return@launch
                }
                isSeekbarDragging.onNext(true)
                val (_, start, end) = fetchCaptureWsParam(it.currentCaptureInfo?.videoUrl.orEmpty())
                val duration = (end - start)
                // With percentage 0.25 and a capture running from 1000 to 11000, the duration is
                // 10000 and the start text shows 2500 ms. The result is clamped to 0..duration.
                val curMillis = ((percentage * duration).toLong()).coerceIn(0, duration)
                Timber.d("onSeekbarValueChanged $percentage  curMillis $curMillis")
                updatePlayerState(true) {
                    setState {
                        copy(
                            seekbarState = seekbarState.copy(
                                currentPercentage = percentage,
                                seekbarStartText = formatDuration(curMillis)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Finishing a drag cancels any pending drag update, marks the next value change to be skipped,
     * and resumes playback from the seekbar's current percentage.
     */
    override fun onSeekbarValueSet() {
        withState {
            if (!protectInterceptor(it)) {
                super.onSeekbarValueSet()
                return@withState
            }
            Timber.d("onSeekbarValueSet")
            debounceJob?.cancel()
            onSeekbarValueSet = true
            isSeekbarDragging.onNext(false)
            handlePastPlayerPlayback(true)
        }
    }

    override fun onMuteToggled() {
        withState {
            if (!protectInterceptor(it)) {
                super.onMuteToggled()
                return@withState
            }
            // The flag is flipped even when no player exists yet, so the choice is applied when
            // loadPlayer creates the next player.
            ubntPlayerMuted = !ubntPlayerMuted
            val muted = ubntPlayerMuted
            ubntPlayer?.mute(muted)
            updatePlayerState(true) {
                setState {
                    copy(
                        buttonsState = buttonsState.copy(
                            muteButtonState = MuteButtonState.Visible(
                                isMuted = ubntPlayerMuted, isEnabled = true
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onPlayPauseClicked() {
        withState {
            if (!protectInterceptor(it)) {
                super.onPlayPauseClicked()
                return@withState
            }
            // PLAYING and BUFFERING count as playing, so a click in either state stops playback.
            // Any other state, including a missing player, starts it.
            val playerState = ubntPlayer?.playerState
            val currentlyPlaying =
                playerState == Player.PlayerState.PLAYING || playerState == Player.PlayerState.BUFFERING
            val currentPercentage = it.seekbarState.currentPercentage
            val toPlay = !currentlyPlaying
            // At the end, the seekbar is reset to 0 before play is requested. The request reads
            // the percentage from state later, so replay starts from the capture start.
            if (!currentlyPlaying && currentPercentage == 1f) {
                setState {
                    copy(
                        seekbarState = seekbarState.copy(
                            currentPercentage = 0f
                        )
                    )
                }
            }
            Timber.d("toPlay $toPlay   onPlayPauseClicked")
            handlePastPlayerPlayback(toPlay)
        }
    }

    /**
     * distinctUntilChanged means only changes of the drag flag arrive here. Only the start of a
     * drag stops playback, and resuming is left to onSeekbarValueSet.
     */
    private fun observeSeekbarDraggingState() {
        isSeekbarDragging.distinctUntilChanged().subscribeBy(onError = {
            Timber.w(it, "Error observing drag state")
        }, onNext = { isSeekbarBeingDragged ->
            Timber.d("isSeekbarDragging $isSeekbarBeingDragged")
            if (isSeekbarBeingDragged) {
                handlePastPlayerPlayback(false)
            }
        }).disposeOnClear()
    }

    /**
     * Runs in a coroutine launched from withState, so it acts on the state snapshot taken then.
     * Stop requests skip the interceptor check, and nothing happens without a player.
     */
    internal fun handlePastPlayerPlayback(toPlay: Boolean, percentage: Float? = null) {
        withState {
            viewModelScope.launch {
                if (toPlay && !protectInterceptor(it)) {
                    return@launch
                }
                val player = ubntPlayer ?: return@launch
                val playerState = player.playerState
                Timber.d("toPlay $toPlay   current playerState: $playerState")
                // The play flag is set to the requested value before the player acts, so the
                // button reflects the request even if play or stop later fails.
                setState {
                    copy(
                        playerControlsState = playerControlsState.copy(
                            isPlaying = toPlay
                        )
                    )
                }
                if (toPlay) {
                    val percentage = percentage ?: it.seekbarState.currentPercentage
                    val (camera, start, end) = fetchCaptureWsParam(it.currentCaptureInfo?.videoUrl.orEmpty())
                    // Converts the seekbar fraction into absolute time. With percentage 0.4,
                    // start=1000 and end=11000 this gives 5000, and endTime becomes 16000 with the
                    // padding.
                    var startTime = (percentage * (end - start)).toLong() + start
                    var endTime = end + padEndTime
                    Timber.d("camera: $camera, startTime: $startTime currentPercentage= $percentage start: $start, end: $end")
                    val speed = PlaybackSpeed.X1
                    when (playerState) {
                        Player.PlayerState.IDLE -> {
                            player.play(startTime.toLong(), endTime.toLong(), speed)
                        }

                        // An active player is stopped first and play is called from the stop
                        // callback, so the new range always starts from a stopped player.
                        Player.PlayerState.PREPARING, Player.PlayerState.PREPARED, Player.PlayerState.BUFFERING, Player.PlayerState.PLAYING, Player.PlayerState.PAUSED -> {
                            player.stop {
                                player.play(startTime.toLong(), endTime.toLong(), speed)
                            }
                        }

                        // A player that is already stopping only gets another stop, so a play
                        // request made in this state does not start playback.
                        Player.PlayerState.STOPPING -> {
                            player.stop()
                        }
                    }
                } else player.stop()
            }
        }
    }

    /**
     * Drops the player reference and any pending drag update before the base cleanup runs.
     */
    override fun onCleared() {
        ubntPlayer = null
        debounceJob?.cancel()
        super.onCleared()
    }

    /**
     * Stops the past-player on every pause, whether or not it is intercepted, and then runs the
     * inherited pause handling.
     */
    override fun onPaused() {
        handlePastPlayerPlayback(false)
        super.onPaused()
    }

    /**
     * When intercepted, super.onResume is not called, and playback resumes from the seekbar's
     * current percentage.
     */
    override fun onResume() {
        withState {
            if (!protectInterceptor(it)) {
                super.onResume()
                return@withState
            }
            handlePastPlayerPlayback(true)
        }
    }
}

/*
 * Plays one capture video through an ExoPlayer owned by this view model and mirrors the player
 * into CapturePlayerViewState. loadCapturePlayUrl resolves a video URL in one of three ways,
 * downloads it to a local mp4, stores the export path, then prepares and plays the local file;
 * failures become PlayerState error variants. Player.Listener callbacks and the Callbacks UI
 * handlers keep the seekbar, controls and mute button in step, and a main-thread handler polls
 * playback progress. Most state writes pass through updatePlayerState, which runs a block only
 * when the protect-mode check matches the caller's flag. The player is built during construction
 * and released in onCleared.
 */
package com.ui.systemlog.ui.capture.v3.viewmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.systemlog.R
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.cmpts.utils.FilterUtils
import com.ui.systemlog.ui.capture.v3.ButtonsState
import com.ui.systemlog.ui.capture.v3.CaptureInfo
import com.ui.systemlog.ui.capture.v3.CapturePlayerViewState
import com.ui.systemlog.ui.capture.v3.ExportButtonState
import com.ui.systemlog.ui.capture.v3.MuteButtonState
import com.ui.systemlog.ui.capture.v3.PlayerControlsState
import com.ui.systemlog.ui.capture.v3.PlayerLayoutInfo
import com.ui.systemlog.ui.capture.v3.PlayerState
import com.ui.systemlog.ui.capture.v3.SeekbarState
import com.ui.systemlog.ui.capture.v3.composable.Callbacks
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.DownLoadUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.CaptureType
import com.privovio.log.LoggerManager
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.coroutines.coroutineContext

/**
 * Base ViewModel driving ExoPlayer playback of a capture video.
 *
 * It resolves the capture video URL, downloads the file, controls playback
 * (play, pause, mute, seek) and maps player events into [CapturePlayerViewState].
 * UI interactions arrive through the [Callbacks] interface.
 *
 * @param initialState The initial state of the capture player view.
 * @param context Context used for the player, resources and downloads.
 * @param systemLogRepository Repository for system log related operations.
 * @param appController Controller for application-level operations.
 * @param appPreference Application preferences.
 * @param uniFiScopesValidator Validator for the supported capture features.
 */
abstract class CaptureExoPlayerViewModel(
    initialState: CapturePlayerViewState,
    val context: Context,
    private val systemLogRepository: SystemLogRepository,
    val appController: AppController,
    private val appPreference: AppPreference,
    val uniFiScopesValidator: UniFiScopesValidator
) : MvRxViewModel<CapturePlayerViewState>(initialState), Player.Listener, Callbacks {

    /**
     * The tag includes the identity hash, so log lines from separate instances can be told apart.
     */
    protected val logger = LoggerManager.get().getLogger(
        "CAPTURE",
        "CaptureExoPlayerViewModel@${System.identityHashCode(this)}"
    )

    // Simple date format
    private val DATE_FORMAT = SimpleDateFormat("MMMM dd", Locale.US)
    /**
     * Built by initPlayer and set to null in onCleared; every use is a null-safe call, so calls
     * after release do nothing.
     */
    var player: ExoPlayer? = null
    /**
     * Job of the newest loadCapturePlayUrl call; each new call cancels the previous one, so only
     * one resolve and download runs at a time and an older result cannot overwrite newer state.
     */
    private var playUrlJob: Job? = null

    init {
        // Runs during construction, so the player and initPlayerRequest are set before any
        // callback reaches this view model.
        initPlayer()
    }

    /**
     * Updates the player state by setting the video URL and starting playback if available.
     */
    suspend fun loadCapturePlayUrl() {
        playUrlJob?.cancel()
        // coroutineContext[Job] is the job of the coroutine that called this suspend function, so
        // a later call can cancel this load.
        playUrlJob = coroutineContext[Job]
        val state = awaitState()
        // Returns silently when the index is outside capturesArgs or when no current capture info
        // is set.
        val captureArgs = state.capturesArgs.getOrNull(state.index) ?: return
        val captureInfo = state.currentCaptureInfo ?: return
        val captureType =
            captureInfo.type

        // Starts the load timer that captureEndTime reads after the download finishes.
        captureStartTime()

        player?.addListener(this@CaptureExoPlayerViewModel)
        // Shows loading and disables export until the file is on disk; doOnSuccess below enables
        // export again.
        updatePlayerState {
            setState {
                copy(
                    playerState = PlayerState.Loading,
                    buttonsState = buttonsState.copy(exportButtonState = ExportButtonState(false)),
                )
            }
        }

        val timeZone = captureArgs.location
        val imageTime = captureInfo.time
        // Resets the seekbar to 0 and to "00:00", and hides the controls; onPlaybackStateChanged
        // enables them again at STATE_READY.
        updatePlayerState {
            setState {
                copy(
                    captureInfo = CaptureInfo.Data(
                        name = captureArgs.user,
                        time = formatTime(imageTime),
                        location = timeZone
                    ),
                    seekbarState = seekbarState.copy(
                        isVisible = true,
                        currentPercentage = 0f,
                        seekbarStartText = formatDuration(0),
                        seekbarEndText = formatDuration(0)
                    ),
                    playerControlsState = playerControlsState.copy(
                        playPauseEnabled = false,
                        isVisible = false
                    )
                )
            }
        }
        // Drops the previous media, so the old video does not keep playing while the new one
        // resolves.
        player?.clearMediaItems()
        val fetchCaptureUrl =
            captureInfo
        // A non-empty videoUrl wins whatever the type; ACCESS fetches video_record from the
        // repository; PROTECT builds a camera URL; any other type fails with
        // IllegalStateException, which ends in ErrorRequest.
        val single: Single<String> = when {
            fetchCaptureUrl.videoUrl.isNullOrEmpty().not() -> {
                Single.just(captureInfo.videoUrl)
            }

            captureType == CaptureType.ACCESS -> {
                // A response without data or without video_record throws inside map; it is not an
                // ApiRequestException, so it ends in ErrorRequest.
                systemLogRepository.loadCaptureResource(captureInfo.id)
                    .errorCheck()
                    .map {
                        (it.data)?.video_record ?: throw NullPointerException("")
                    }
            }

            captureType == CaptureType.PROTECT -> {
                Single.create {
                    // The URL is computed only when the chain subscribes, on the io scheduler, and
                    // the time is passed in seconds: a time of 5000 ms gives 5.
                    it.onSuccess(FilterUtils.getProtectCameraUrl(captureInfo.time / 1000, captureInfo.id))
                }
            }

            else -> {
                Single.error(IllegalStateException())
            }
        }
        try {
            // flatMap downloads the resolved URL into a local mp4 file. doOnSuccess stores
            // exportPath and enables export before playback starts. The 180-second timeout covers
            // URL resolution and download together, and await suspends until the path arrives.
            val uri = single
                .flatMap {
                    DownLoadUtils.fetchResourceFilePath(
                        context,
                        it,
                        "capture",
                        null,
                        "mp4"
                    )
                        .doOnSuccess { path ->
                            updatePlayerState {
                                setState {
                                    copy(
                                        exportPath = path,
                                        buttonsState = buttonsState.copy(exportButtonState = ExportButtonState(true))
                                    )
                                }
                            }
                        }
                }
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .await()
            // Uses the default protect = false, so the load time is recorded only when not in
            // protect mode.
            captureEndTime()
            // The player is given the downloaded local path, not the remote URL.
            player?.setMediaItem(MediaItem.fromUri(uri))
            player?.prepare()
            player?.play()
        } catch (error: Exception) {
            // Rethrows cancellation, so a load replaced by a newer call ends quietly instead of
            // showing an error.
            if (error is CancellationException) throw error
            // A RetrofitResponseException with code -18 maps to ErrorResourceNotFound with
            // isCamera = false.
            if (error is RetrofitResponseException && error.code == -18) {
                updatePlayerState {
                    setState { copy(playerState = PlayerState.ErrorResourceNotFound(isCamera = false)) }
                }
            } else {
                // Looks for an ApiRequestException as the error itself, anywhere in its cause
                // chain, or among the members of an RxJava 2 or RxJava 3 CompositeException.
                if (error is ApiRequestException || generateSequence(error.cause) { it.cause }.any { it is ApiRequestException } || (error as? CompositeException)?.exceptions?.any { it is ApiRequestException } == true || (error as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions?.any { it is ApiRequestException } == true) {
                    // Takes the error itself, its direct cause, or the first matching composite
                    // member; when the match sits deeper in the cause chain, apiError is null and
                    // the ErrorRequest branch applies.
                    val apiError = when (error) {
                        is ApiRequestException -> error
                        else -> error.cause as? ApiRequestException
                            ?: (error as? CompositeException)?.exceptions?.filterIsInstance<ApiRequestException>()?.firstOrNull()
                            ?: (error as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions?.filterIsInstance<ApiRequestException>()?.firstOrNull()
                    }
                    // Status 500 or -1000 maps to ErrorResourceNotFound with isCamera = true; any
                    // other status maps to ErrorRequest.
                    if (apiError?.statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR || apiError?.statusCode == -1000) {
                        updatePlayerState {
                            setState {
                                copy(
                                    playerState = PlayerState.ErrorResourceNotFound(
                                        isCamera = true
                                    )
                                )
                            }
                        }
                    } else {
                        updatePlayerState {
                            setState { copy(playerState = PlayerState.ErrorRequest) }
                        }
                    }
                } else {
                    // Timeouts, download failures and the other errors above all end in
                    // ErrorRequest.
                    updatePlayerState {
                        setState {
                            copy(
                                playerState = PlayerState.ErrorRequest,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds "label + time of day" with uum_system_log_time; the label is today, yesterday or a
     * "MMMM dd" date, and the time part comes from TimeZoneHelper using the app's time format.
     */
    protected fun formatTime(time: Long): String {
        return if (DateUtils.isToday(time)) {
            context.getString(
                R.string.uum_system_log_time,
                context.getString(R.string.uum_today),
                TimeZoneHelper.getTimeWithTimeZone(
                    time,
                    DateFormatHelper.getTimeFormat(context)
                )
            )
        } else if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            // Adding one day to a timestamp from yesterday lands it in today, so this branch
            // catches yesterday.
            context.getString(
                R.string.uum_system_log_time,
                context.getString(R.string.uum_yesterday),
                TimeZoneHelper.getTimeWithTimeZone(
                    time,
                    DateFormatHelper.getTimeFormat(context)
                )
            )
        } else {
            // Older times use the US-locale month and day, for example "March 05".
            context.getString(
                R.string.uum_system_log_time,
                DATE_FORMAT.format(time),
                TimeZoneHelper.getTimeWithTimeZone(
                    time,
                    DateFormatHelper.getTimeFormat(context)
                )
            )
        }
    }

    /**
     * Outside protect mode this loads and plays the capture; in protect mode it stops progress
     * polling, detaches the listener and pauses, so this player stops writing state.
     */
    open fun startPlayCapture() {
        withState { state ->
            viewModelScope.launch {
                // Checks protect mode against the state snapshot taken by withState before the
                // coroutine starts.
                if (!protectInterceptor(state)) {
                    loadCapturePlayUrl()
                } else {
                    handler.removeCallbacks(updateProgressRunnable)
                    player?.removeListener(this@CaptureExoPlayerViewModel)
                    player?.pause()
                }
            }
        }
    }

    /** Start timestamp of the current resource loading */
    var captureTime = 0L

    /**
     * Capture the loading resource's accumulative time point.
     */
    fun captureStartTime() {
        // Clears the previous tip, so a failed timing in captureEndTime leaves it empty.
        setState { copy(captureLoadingResultState = captureLoadingResultState.copy(tip = "")) }

        captureTime = System.currentTimeMillis()
    }

    /**
     * Converts milliseconds to seconds with two decimals: 1234 gives "1.23s".
     */
    protected fun parseTime(mill: Long): String {
        return (DecimalFormat("0.00").format(mill / 1000f)) + "s"
    }

    /**
     * Acts only when the protect flag matches protectInterceptor. It writes a tip with the
     * connection type, the mode and the time elapsed since captureTime, and logs the same text;
     * captureTime 10000 with now 12500 gives "2.50s".
     */
    fun captureEndTime(protect: Boolean = false) {
        withState { state ->
            viewModelScope.launch {
                if (protect && protectInterceptor(state) || !protect && !protectInterceptor(state)) {
                    try {
                        // blockingFirst blocks the running thread until connectionStates emits its
                        // first value.
                        val connectState = appController.connectionStates()
                            .blockingFirst()
                        // A null connection state counts as remote.
                        val isDirectConnection = connectState?.isDirect ?: false
                        val timeCost = System.currentTimeMillis() - captureTime
                        setState {
                            copy(
                                captureLoadingResultState = captureLoadingResultState.copy(
                                    tip = ("console connect type=>${if (isDirectConnection) "(local)" else "(remote)"}"
                                            + "\ncapture type=>${if (protect) "(playback)" else "(export)"}"
                                            + "\nload time=>${parseTime(timeCost)}")
                                )
                            )
                        }
                        logger.i(
                            "console connect type=>${if (isDirectConnection) "(local)" else "(remote)"}"
                                    + " capture type=>${if (protect) "(playback)" else "(export)"}"
                                    + " load time=>${parseTime(timeCost)}"
                        )
                    } catch (err: Throwable) {
                        // Failures are only printed; the tip stays as cleared by captureStartTime.
                        err.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Volume 0 makes every capture start muted, and STATE_READY reports it to the mute button;
     * with repeat off, playback stops at STATE_ENDED.
     */
    private fun initPlayer() {
        setState { copy(initPlayerRequest = Loading()) }
        player = ExoPlayer.Builder(context).build()
        player?.repeatMode = Player.REPEAT_MODE_OFF
        player?.volume = 0f

        // Success carries the player instance, so the view can attach it once built.
        setState {
            copy(
                initPlayerRequest = Success(
                    this@CaptureExoPlayerViewModel.player!!
                )
            )
        }
    }

    /**
     * Minutes do not wrap into hours: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    protected fun formatDuration(millis: Long): String {
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        )
    }

    /**
     * Posts progress polling to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateProgressRunnable = Runnable { updateProgress() }

    /**
     * Set when the user commits a seek; the next onSeekbarValueChanged call is then dropped once
     * and the flag is cleared.
     */
    private var onSeekbarValueSet = false

    /**
     * Only these four event kinds refresh progress, and each refresh restarts the polling loop.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_AVAILABLE_COMMANDS_CHANGED
            )
        ) {
            Timber.d("onEvents: ${events.size()} events")
            updateProgress()
        }
    }

    /**
     * Update progress for current playback
     */
    private fun updateProgress() {
        Timber.d("updateProgress")
        updatePlayerState {
            val currentTime = player?.currentPosition ?: 0L
            val duration = player?.duration ?: 0L
            // Fraction of the video played: 15000 ms of a 60000 ms video gives 0.25.
            val progress = currentTime.toFloat() / duration
            setState {
                copy(
                    seekbarState = seekbarState.copy(
                        currentPercentage = progress,
                        seekbarStartText = formatDuration(currentTime)
                    )
                )
            }
        }
        // Removes any queued runnable before posting, so at most one poll is pending.
        handler.removeCallbacks(updateProgressRunnable)
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        // Polls every 500 ms while playing and every 1000 ms while paused or buffering; polling
        // stops at ENDED or IDLE until onEvents restarts it.
        if (player?.isPlaying == true) {
            handler.postDelayed(updateProgressRunnable, 500)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            handler.postDelayed(updateProgressRunnable, 1000)
        }
    }

    /**
     *  Called onPaused
     */
    open fun onPaused() {
        // Pauses through a coroutine; the state passed by withState is not read.
        withState{
            viewModelScope.launch {
                player?.pause()
            }
        }
    }

    /**
     * Called onResume
     */
    open fun onResume() {
        // Resumes playback even if the user had paused before.
        viewModelScope.launch {
            player?.play()
        }
    }

    /**
     * Seekbar drag preview: each call cancels the pending job and waits 8 ms, so rapid drags
     * collapse to the last value. Once play/pause is enabled, it stops polling, pauses, and shows
     * the dragged position; the actual seek waits for onSeekbarValueSet.
     */
    override fun onSeekbarValueChanged(percentage: Float) {
        withState { state ->
            debounceJob?.cancel()
            if (onSeekbarValueSet) {
                onSeekbarValueSet = false
                return@withState
            }
            debounceJob = viewModelScope.launch {
                delay(8)
                // NaN values are ignored.
                if (percentage.isNaN()) {
                    return@launch
                }
                Timber.d("onSeekbarValueChanged $percentage")

                // Uses the snapshot taken when withState ran; before STATE_READY enables
                // play/pause, drags change nothing.
                if (state.playerControlsState.playPauseEnabled) {
                    player?.let { p ->
                        val duration = p.duration
                        handler.removeCallbacks(updateProgressRunnable)
                        p.pause()
                        // Preview time only: 0.5 of a 60000 ms video gives 30000 ms, shown as
                        // "00:30".
                        val time = (duration * percentage).toLong()
                        updatePlayerState {
                            setState {
                                copy(
                                    seekbarState = seekbarState.copy(
                                        currentPercentage = percentage,
                                        seekbarStartText = formatDuration(
                                            time
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Commits a seek using the percentage the preview stored in state, then resumes playback.
     */
    override fun onSeekbarValueSet() {
        viewModelScope.launch {
            val state = awaitState()
            Timber.d("onSeekbarValueSet")
            player?.let { p ->
                val duration = p.duration
                // Cancels a pending preview, so it cannot pause the player after the seek.
                debounceJob?.cancel()
                onSeekbarValueSet = true
                p.seekTo((duration * state.seekbarState.currentPercentage).toLong())
                p.play()
            }
        }
    }

    /**
     * Switches between 0 and 1; any non-zero volume becomes 0, and onVolumeChanged updates the
     * button.
     */
    override fun onMuteToggled() {
        viewModelScope.launch {

            player?.let { p ->
                p.volume = if (p.volume == 0f) 1f else 0f
            }
        }
    }

    /**
     * Pending preview job created by onSeekbarValueChanged.
     */
    private var debounceJob: Job? = null

    /**
     * At STATE_ENDED the click seeks to the start and shows the controls; otherwise it toggles
     * playWhenReady from isPlaying, so a click while buffering sets it to true.
     */
    override fun onPlayPauseClicked() {
        withState {
            viewModelScope.launch {
                player?.let { player ->
                    if (player.playbackState == Player.STATE_ENDED) {
                        player.seekTo(0)
                        setState {
                            copy(
                                playerControlsState = playerControlsState.copy(
                                    isVisible = true
                                )
                            )
                        }
                    } else {
                        player.playWhenReady = !player.isPlaying
                    }

                }
            }
        }
    }

    /**
     * Controls are visible while playWhenReady is true and hidden when it is false.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        updatePlayerState {
            setState {
                copy(
                    playerControlsState = playerControlsState.copy(
                        isVisible = playWhenReady
                    )
                )
            }
        }

    }

    /**
     * The mute button shows muted exactly when the volume is 0.
     */
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        updatePlayerState {
            setState {
                copy(
                    buttonsState = buttonsState.copy(
                        muteButtonState = MuteButtonState.Visible(
                            isMuted = volume == 0f,
                            true
                        )
                    )
                )
            }
        }
    }

    /**
     * READY enables the controls, sets the end text from the duration and syncs the mute button;
     * ENDED hides the controls; other states change nothing.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                val duration = player?.duration ?: 0L
                // Read when the callback runs; because initPlayer sets volume 0, the first READY
                // shows muted.
                val muted = player?.volume == 0f
                updatePlayerState {
                    setState {
                        copy(
                            playerState = PlayerState.Ready,
                            playerControlsState = playerControlsState.copy(
                                playPauseEnabled = true,
                                isVisible = true
                            ),
                            seekbarState = seekbarState.copy(
                                isVisible = true,
                                seekbarEndText = formatDuration(duration)
                            ),
                            buttonsState = buttonsState.copy(
                                muteButtonState = MuteButtonState.Visible(
                                    isMuted = muted,
                                    true
                                )
                            )
                        )
                    }
                }
            }

            Player.STATE_ENDED -> {
                updatePlayerState {
                    setState {
                        copy(
                            playerControlsState = playerControlsState.copy(
                                isVisible = false,
                            )
                        )
                    }
                }


            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // Ignores unknown sizes and an idle player; other sizes go into playerLayoutInfo for the
        // view's layout.
        if (videoSize != VideoSize.UNKNOWN && player != null && player?.playbackState != Player.STATE_IDLE) {
            Timber.d("onVideoSizeChanged $videoSize")
            updatePlayerState {
                setState {
                    copy(
                        playerLayoutInfo = playerLayoutInfo.copy(
                            width = videoSize.width,
                            height = videoSize.height
                        )
                    )
                }
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
        //ignore
    }

    /**
     * check protect model
     */
    fun protectInterceptor(state: CapturePlayerViewState): Boolean {
        // Protect mode needs scope support for capture playback, a state asking for the protect
        // model, and no forced export in preferences.
        return uniFiScopesValidator.isSupportCapturePlayback && state.isProtectPlayModel && !appPreference.forceExportTypeCapture
    }

    /**
     * With the default isProtect = false the block runs only outside protect mode, and with true
     * only inside it. The block runs in a launched coroutine, so the write happens after the
     * caller returns.
     */
    protected fun updatePlayerState(isProtect: Boolean = false, block: () -> Unit) {
        withState { state ->
            viewModelScope.launch {
                if (isProtect && protectInterceptor(state) || !isProtect && !protectInterceptor(state)) {
                    block()
                }
            }
        }
    }

    /**
     * Releases the player in a coroutine and sets it to null, so later null-safe calls do nothing.
     */
    override fun onCleared() {
        viewModelScope.launch {
            player?.release()
            player = null
        }
        super.onCleared()
    }
}

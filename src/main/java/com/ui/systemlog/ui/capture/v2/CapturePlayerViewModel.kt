/*
 * Plays a list of recorded capture videos in one ExoPlayer and mirrors the player into MvRx view
 * state. At init the player is built, then loadCaptureInfo picks an entry from capturesArgs by
 * index and calls loadCapturePlayUrl, which resolves, downloads and plays the capture at playIndex
 * within that entry. Next and previous step playIndex inside the current entry first, then index
 * across entries. User actions arrive through Callbacks, and player events arrive through
 * Player.Listener; both end in setState. A main-looper Handler re-runs updateProgress to keep the
 * seekbar moving between player events.
 */
package com.ui.systemlog.ui.capture.v2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.core.ui.common.CommonIcon
import com.ui.systemlog.R
import com.ui.systemlog.api.SystemLogRepository
import com.ui.systemlog.cmpts.utils.FilterUtils
import com.ui.systemlog.inject.SystemLogComponent
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.capture.v2.composable.Callbacks
import com.ui.systemlog.ui.logs.SystemLogUtils
import com.ui.unifi.core.base.net.exceptions.ApiRequestException
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.DownLoadUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CaptureDetailsInfo
import com.privovio.data.args.CaptureType
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Serves as the UI callback target and also as the listener registered on its own player, so a
 * user action such as mute usually changes the player, and the matching player callback then
 * writes the state.
 */
class CapturePlayerViewModel(
    private val state: CapturePlayerViewState,
    private val systemLogRepository: SystemLogRepository,
    private val context: Context
) : MvRxViewModel<CapturePlayerViewState>(state), Callbacks, Player.Listener {

    /**
     * Gets this view model's factory from SystemLogComponent, which is obtained through
     * SystemLogInjector for the given argument.
     */
    companion object :
        DaggerMvRxViewModelFactory<CapturePlayerViewModel, CapturePlayerViewState>(
            CapturePlayerViewModel::class.java,
            {
                (SystemLogInjector.getComponent(it) as SystemLogComponent).viewModelFactories()
            }) {
        // Month name and two-digit day in US locale, used by formatTime only for times older than
        // yesterday, for example "March 05".
        private val DATE_FORMAT = SimpleDateFormat("MMMM dd", Locale.US)
    }

    /**
     * Null before initPlayer and after onCleared; every use goes through a safe call, so calls
     * made after release do nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Job of the coroutine currently loading a video, cancelled when the next load starts so an
     * older download cannot set its media item after a newer one.
     */
    private var playUrlJob: Job? = null
    /**
     * Runs updateProgressRunnable on the main thread for the progress polling loop in
     * updateProgress.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateProgressRunnable = Runnable {
        updateProgress()
    }

    /**
     * The player is built first so it already exists when the load coroutine clears and sets media
     * items.
     */
    init {
        initPlayer()
        loadCaptureInfo(state.index)
    }



    /**
     * Resolves a URL for the capture at playIndex, turns it into a local path through
     * DownLoadUtils, and starts playback, mapping any failure to an error PlayerState.
     */
    private suspend fun loadCapturePlayUrl() {
        // Cancelling the previous job and storing this coroutine's own Job means a later call can
        // stop this one even while it is suspended in await.
        playUrlJob?.cancel()
        playUrlJob = coroutineContext[Job]
        val state = awaitState()
        // Returns with no state change when no entry has been selected yet.
        val captures = state.currentCaptureArgs?.let {
            return@let it
        } ?: return

        setState {
            copy(
                playerState = PlayerState.Loading
            )
        }

        // playIndex is not range-checked here; loadCaptureInfo resets it to 0, and the next and
        // previous handlers keep it inside captures.
        val capture = captures.captures[state.playIndex]
        // With two captures, location "Front Door" and model "G4" give "Front Door (G4)"; with a
        // single capture only "Front Door" is shown.
        val accessName = if (captures.captures.size > 1) {
            captures.location + " (" + capture.model + ")"
        } else {
            captures.location
        }

        setState {
            withCaptureInfo(captures, capture, accessName)
        }

        // Drops the previous video so it does not keep showing while the new one loads.
        player?.clearMediaItems()

        // Source order: a non-empty videoUrl is used directly. ACCESS asks the repository, and a
        // missing video_record throws so it reaches the catch below. PROTECT builds a URL from the
        // time in seconds and the id, computed when subscribed. Any other type fails at once and
        // ends as ErrorRequest.
        val flow: Single<String> = if (capture.videoUrl.isNullOrEmpty().not()) {
            Single.just(capture.videoUrl)
        } else if (capture.type == CaptureType.ACCESS) {
            systemLogRepository.loadCaptureResource(capture.id).errorCheck()
                .map {
                    it.data?.video_record
                        ?: throw NullPointerException("")
                }
        } else if (capture.type == CaptureType.PROTECT) {
            Single.create(SingleOnSubscribe { e ->
                e.onSuccess(
                    FilterUtils.getProtectCameraUrl(capture.time / 1000, capture.id)
                )
            })
        } else {
            Single.error(IllegalStateException())
        }

        try {
            // The whole chain runs on the io scheduler and fails after 180 seconds; await suspends
            // the coroutine, and cancelling it disposes the subscription.
            flow
                .flatMap {
                    // Each resolved URL is passed with "capture" and format mp4, and the returned
                    // string is what the player loads as a URI.
                    DownLoadUtils.fetchResourceFilePath(context, it, "capture", fileFormat = "mp4")
                }
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .await()
                .let {
                    // Playback state changes caused by prepare and play come back through
                    // onPlaybackStateChanged and onEvents.
                    player?.setMediaItem(MediaItem.fromUri(it))
                    player?.prepare()
                    player?.play()
                }
        } catch (e: Exception) {
            // Cancellation from a newer load or from the scope is rethrown so it is not shown as
            // an error state.
            if (e is CancellationException) throw e
            // A RetrofitResponseException with code -18 is shown as ErrorResourceNotFound(false).
            if (e is RetrofitResponseException && e.code == -18) {
                setState {
                    copy(
                        playerState = PlayerState.ErrorResourceNotFound(false)
                    )
                }
            } else {
                // True when any exception in the cause chain is an ApiRequestException, or when an
                // RxJava 2 or RxJava 3 CompositeException directly contains one.
                val hasApi500Error = generateSequence<Throwable>(e) { it.cause }
                    .any { it is ApiRequestException } ||
                        (e as? io.reactivex.exceptions.CompositeException)?.exceptions?.any { it is ApiRequestException } == true ||
                        (e as? CompositeException)?.exceptions?.any { it is ApiRequestException } == true

                // The lookup checks only e, its direct cause and composite members, so an
                // ApiRequestException found deeper in the chain gives null here and ends as
                // ErrorRequest.
                if (hasApi500Error) {
                    // 尝试获取 ApiRequestException
                    val apiException = (e as? ApiRequestException)
                        ?: (e.cause as? ApiRequestException)
                        ?: (e as? io.reactivex.exceptions.CompositeException)?.exceptions
                            ?.filterIsInstance<ApiRequestException>()
                            ?.firstOrNull()
                        ?: (e as? CompositeException)?.exceptions
                            ?.filterIsInstance<ApiRequestException>()
                            ?.firstOrNull()

                    // 如果是 500 或 -1000 错误，显示特定错误状态
                    if (apiException?.statusCode == 500 || apiException?.statusCode == -1000) {
                        // Status 500 or -1000 is shown as ErrorResourceNotFound(true); any other
                        // status, including null, falls to ErrorRequest.
                        setState {
                            copy(playerState = PlayerState.ErrorResourceNotFound(true))
                        }
                    } else {
                        setState {
                            copy(playerState = PlayerState.ErrorRequest)
                        }
                    }
                } else {
                    // 其他错误，显示网络错误
                    setState {
                        copy(playerState = PlayerState.ErrorRequest)
                    }
                }
            }
        }
    }

    /**
     * Publishes Loading and then Success with the player so the UI can bind to it. The player
     * starts muted with repeat off, so the first mute toggle turns sound on.
     */
    private fun initPlayer() {
        setState {
            copy(
                initPlayerRequest = Loading()
            )
        }
        player = ExoPlayer.Builder(context).build()
        player?.addListener(this)
        player?.repeatMode = Player.REPEAT_MODE_OFF
        player?.volume = 0F

        setState {
            copy(
                initPlayerRequest = Success(player!!)
            )
        }
    }

    /**
     * Selects the entry at index, sets up the direction and credential buttons, then loads its
     * first capture in the same coroutine.
     */
    private fun loadCaptureInfo(index: Int) {
        viewModelScope.launch {
            val state = awaitState()

            // An out-of-range index returns without touching state.
            val cap = state.capturesArgs
                .getOrNull(index)?.let {
                    return@let it
                } ?: return@launch

            // A result of 0 means no image, so the access method button shows only when a provider
            // is set and an image exists.
            val credentialImg = SystemLogUtils.getCaptureCredentialImageRes(
                true,
                cap.credentialProvider
            )
            // playIndex goes back to 0, so a newly selected entry always starts at its first
            // capture.
            setState {
                copy(
                    currentCaptureArgs = cap,
                    playIndex = 0,
                    buttonsState = buttonsState.copy(
                        directionButtonState = if (cap.isEntry) DirectionButtonState.EntryButton else DirectionButtonState.ExitButton,
                        accessMethodButtonState = AccessMethodButtonState(
                            isVisible = TextUtils.isEmpty(cap.credentialProvider)
                                .not() && credentialImg != 0,//是否有凭证
                            icon = if (credentialImg != 0) {
                                CommonIcon.Res(
                                    SystemLogUtils.getCaptureCredentialImageRes(
                                        true,
                                        cap.credentialProvider
                                    )
                                )
                            } else null
                        )
                    )
                )
            }
            // Runs inside this launch, so this launch becomes playUrlJob and is cancelled by the
            // next load.
            loadCapturePlayUrl()
        }
    }

    /**
     * Labels times as today, yesterday or a month and day. A time 20 hours ago on the previous
     * calendar day gives time plus one day inside today, so it is labelled yesterday.
     */
    private fun formatTime(time: Long): String {
        return if (DateUtils.isToday(time)) {
            context.getString(
                R.string.uum_system_log_time,
                context.getString(R.string.uum_today),
                TimeZoneHelper.getTimeWithTimeZone(time, DateFormatHelper.getTimeFormat(context))
            )
        } else if (DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            context.getString(
                R.string.uum_system_log_time,
                context.getString(R.string.uum_yesterday),
                TimeZoneHelper.getTimeWithTimeZone(time, DateFormatHelper.getTimeFormat(context))
            )
        } else {
            context.getString(
                R.string.uum_system_log_time,
                DATE_FORMAT.format(time),
                TimeZoneHelper.getTimeWithTimeZone(time, DateFormatHelper.getTimeFormat(context))
            )
        }
    }

    /**
     * While dragging, this pauses and only moves the displayed position; the real seek waits for
     * onSeekbarValueSet. With duration 120000 ms and 0.25, the start text becomes "00:30". NaN is
     * ignored.
     */
    override fun onSeekbarValueChanged(percentage: Float) {
        if (percentage.isNaN()) {
            return
        }

        Timber.d("onSeekbarValueChanged $percentage")

        player?.let { player ->
            val duration = player.duration

            player.pause()

            setState {
                copy(
                    seekbarState = seekbarState.copy(
                        currentPercentage = percentage,
                        seekbarStartText = formatDuration((duration * percentage).toLong())
                    )
                )
            }
        }
    }

    /**
     * Seeks to the percentage that onSeekbarValueChanged last stored. With duration 120000 ms and
     * 0.25, that is 30000 ms.
     */
    override fun onSeekbarValueSet() {
        viewModelScope.launch {
            val state = awaitState()
            Timber.d("onSeekbarValueSet")

            player?.let { player ->
                val duration = player.duration

                val newPosition = duration * state.seekbarState.currentPercentage
                player.seekTo(newPosition.toLong())
            }
        }
    }

    /**
     * Pausing fires onPlayWhenReadyChanged, which updates the play button state.
     */
    fun onPaused() {
        viewModelScope.launch {
            player?.pause()
        }
    }

    /**
     * The new overlay visibility is also passed as the first parameter of
     * playerControlsState.copy.
     */
    fun onBackgroundClicked() = withState { state ->
        val newVisibility = state.overlayState.isVisible.not()

        setState {
            copy(
                overlayState = overlayState.copy(isVisible = newVisibility),
                playerControlsState = playerControlsState.copy(newVisibility),
            )
        }
    }
    override fun onCloseClicked() {
        launchUiEffect(UiEffect.Close)
    }

    /**
     * Switches between 0 and 1; the mute button state is updated later in onVolumeChanged, not
     * here.
     */
    override fun onMuteToggled() {
        player?.apply {
            volume = if (volume == 0F) {
                1F
            } else {
                0F
            }
        }
    }

    /**
     * Only emits the effect; whoever observes uiEffectRequest changes the orientation.
     */
    override fun onFullscreenToggled() {
        launchUiEffect(UiEffect.ToggleOrientation)
    }

    /**
     * Toggles playWhenReady based on isPlaying, so pressing play while buffering sets it to true
     * again.
     */
    override fun onPlayPauseClicked() {
        player?.apply {
            val shouldPlay = isPlaying.not()
            playWhenReady = shouldPlay
        }
    }

    /**
     * With three captures and playIndex 2, this moves to the next entry unless it is the last one;
     * otherwise it plays capture playIndex + 1 of the same entry.
     */
    override fun onNextClicked() {
        viewModelScope.launch {
            val state = awaitState()

            state.currentCaptureArgs?.let {
                return@let it
            } ?: return@launch


            if (state.playIndex == state.currentCaptureArgs.captures.size - 1) {
                if (state.index == state.capturesArgs.size - 1) {
                    return@launch
                }
                setState {
                    copy(index = state.index + 1, playIndex = 0)
                }

                loadCaptureInfo(state.index + 1)
            } else {
                setState {
                    copy(playIndex = state.playIndex + 1)
                }

                loadCapturePlayUrl()
            }
        }
    }

    /**
     * Mirrors onNextClicked, but stepping back to an earlier entry starts at that entry's first
     * capture, not its last.
     */
    override fun onPreviousClicked() {
        viewModelScope.launch {
            val state = awaitState()

            state.currentCaptureArgs?.let {
                return@let it
            } ?: return@launch

            if (state.playIndex == 0) {
                if (state.index == 0) {
                    return@launch
                }
                setState {
                    copy(index = state.index - 1, playIndex = 0)
                }

                loadCaptureInfo(state.index - 1)
            } else {
                setState {
                    copy(playIndex = state.playIndex - 1)
                }

                loadCapturePlayUrl()
            }
        }
    }

    /**
     * Reloads the whole current entry, so a retry after a failure on a later capture starts again
     * at playIndex 0.
     */
    override fun onRetryClicked() = withState { current ->
        loadCaptureInfo(current.index)
    }

    /**
     * Keeps the player's measured size next to the offset and video dimensions in
     * playerLayoutInfo.
     */
    override fun onSizeChanged(size: IntSize) {
        setState {
            copy(
                playerLayoutInfo = playerLayoutInfo.copy(size = size)
            )
        }
    }

    /**
     * Keeps the player's placement offset, replacing only that part of playerLayoutInfo.
     */
    override fun onPlaced(offset: Offset) {
        setState {
            copy(
                playerLayoutInfo = playerLayoutInfo.copy(offset = offset)
            )
        }
    }

    /**
     * isPlaying follows playWhenReady, so it is true even while the player is still buffering.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        setState {
            copy(
                playerControlsState = playerControlsState.copy(isPlaying = playWhenReady)
            )
        }
    }

    /**
     * Any volume change, including those from onMuteToggled and the initial 0, shows the mute
     * button enabled, muted only at exactly 0.
     */
    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
        setState {
            copy(
                buttonsState = buttonsState.copy(
                    muteButtonState = MuteButtonState.Visible(
                        isMuted = volume == 0F,
                        isEnabled = true
                    )
                )
            )
        }
    }

    /**
     * On READY the controls and seekbar are shown and the end text is set. A duration of 95000 ms
     * gives "01:35".
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        if (playbackState == Player.STATE_READY) {
            val duration = player?.duration ?: 0
            val isMuted = player?.volume == 0F
            setState {
                copy(
                    playerState = PlayerState.Ready,
                    playerControlsState = playerControlsState.copy(
                        isVisible = true,
                    ),
                    seekbarState = seekbarState.copy(true, seekbarEndText = formatDuration(duration)),
                    buttonsState = buttonsState.copy(
                        muteButtonState = MuteButtonState.Visible(
                            isMuted = isMuted,
                            isEnabled = true
                        )
                    )
                )
            }
        }
    }

    /**
     * Minutes are not capped at 60, so 3725000 ms gives "62:05".
     */
    private fun formatDuration(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Any of these events restarts the progress loop through updateProgress.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_AVAILABLE_COMMANDS_CHANGED
            )
        ) {
            updateProgress()
        }
    }

    /**
     * Removing pending callbacks first keeps a single scheduled runnable. The loop polls every 500
     * ms while playing, every 1000 ms while paused or buffering, and stops when the player is
     * ended or idle. With position 30000 and duration 120000, the percentage is 0.25.
     */
    private fun updateProgress() {
        val current = player?.currentPosition ?: 0
        val duration = player?.duration ?: 0
        setState {
            copy(
                seekbarState = seekbarState.copy(
                    seekbarStartText = formatDuration(current),
                    currentPercentage = current.toFloat() / duration.toFloat()
                )
            )
        }
        handler.removeCallbacks(updateProgressRunnable)
        val playbackState = player?.playbackState ?: Player.STATE_IDLE
        if (player?.isPlaying == true) {
            // Show the progress at least once each second
            handler.postDelayed(updateProgressRunnable, 500)
        } else if (playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE) {
            handler.postDelayed(updateProgressRunnable, 1000)
        }
    }

    /**
     * The prev and next enabled flags come from the receiver state, so they depend on the index
     * values already in it.
     */
    private fun CapturePlayerViewState.withCaptureInfo(
        captures: CaptureArgs,
        currentCaptures: CaptureDetailsInfo,
        accessName: String
    ): CapturePlayerViewState {
        return copy(
            playerControlsState = playerControlsState.copy(
                prevButtonEnabled = isPlayPrevEnabled,
                nextButtonEnabled = isPlayNextEnabled,
            ),
            captureInfo = CaptureInfo.Data(
                name = captures.user,
                time = formatTime(currentCaptures.time),
                location = accessName
            )
        )
    }

    /**
     * Nulling the player after release turns later safe calls, such as those from the handler
     * loop, into no-ops.
     */
    override fun onCleared() {
        player?.release()
        player = null
        super.onCleared()
    }

    /**
     * Stores each effect request in uiEffectRequest through the generic launchUiEffect.
     */
    private fun launchUiEffect(effect: UiEffect) = launchUiEffect(effect) {
        copy(
            uiEffectRequest = it
        )
    }

    /**
     * Takes video dimensions only when they are known and the player is not idle, keeping the
     * stored size and offset.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)


        if (videoSize != VideoSize.UNKNOWN && player != null && player?.playbackState != Player.STATE_IDLE) {
            Timber.d("onVideoSizeChanged $videoSize")

            setState {
                copy(
                    playerLayoutInfo = playerLayoutInfo.copy(
                        playerLayoutInfo.size,
                        playerLayoutInfo.offset,
                        videoSize.width,
                        videoSize.height
                    )
                )
            }
        }
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }
}

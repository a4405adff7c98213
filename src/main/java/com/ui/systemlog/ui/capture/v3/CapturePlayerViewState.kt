/*
 * Immutable MvRx screen state for a player that steps through a list of captures, with index
 * selecting the current one. The player instance, its view and one-off UI effects arrive as Async
 * requests that start Uninitialized. Playback, seekbar, overlay, button, control, toast and layout
 * sub-states start from fixed defaults and are replaced through copies of this class.
 */
package com.ui.systemlog.ui.capture.v3

import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.core.views.PlayerView
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CaptureDetailsInfo
import com.privovio.data.args.CapturesArgs

/**
 * Nothing here checks that index lies inside capturesArgs, so the next and previous flags assume
 * the caller keeps it in range.
 */
data class CapturePlayerViewState(
    val capturesArgs: List<CaptureArgs>,
    val index: Int,

    val currentCaptureInfo: CaptureDetailsInfo? = null,
    val initPlayerRequest: Async<ExoPlayer> = Uninitialized,
    val playerViewRequest: Async<PlayerView> = Uninitialized,
    val playerState: PlayerState = PlayerState.Loading,
    val seekbarState: SeekbarState = SeekbarState(false, 0f, "", "", false),
    val overlayState: OverlayState = OverlayState(true),
    val buttonsState: ButtonsState = ButtonsState(
        MuteButtonState.Hidden,
        true,
        DirectionButtonState.EntryButton,
        AccessMethodButtonState(false, null),
        ExportButtonState(false),
    ),
    val playerControlsState: PlayerControlsState = PlayerControlsState(false, false, true, false, false),
    val toastState: ToastState = ToastState(false),
    val captureInfo: CaptureInfo = CaptureInfo.Empty,
    val captureThumbInfos: List<CaptureThumbInfo> = emptyList(),
    val playerLayoutInfo: PlayerLayoutInfo = PlayerLayoutInfo(),
    val landscapeThumbListLayoutInfo: ThumbListLayoutInfo = ThumbListLayoutInfo(),
    val uiEffectRequest: Async<UiEffect> = Uninitialized,
    val exportPath: String = "",
    val captureLoadingResultState: CaptureLoadingState = CaptureLoadingState(),
    val reStartOnResume: Boolean = false,

    ) : MvRxState {

    /**
     * Builds the starting state from navigation arguments, taking only the capture list and index,
     * while every other field keeps its default.
     */
    constructor(args: CapturesArgs) : this(
        capturesArgs = args.captureArgs,
        index = args.index
    )

    // Captures whose video comes from Protect are played in a dedicated mode
    val isProtectPlayModel get() = currentCaptureInfo?.videoSource == "protect"

    /**
     * With three captures, next is enabled at index 0 and 1 but not 2; an empty list gives a limit
     * of -1, so it is never enabled.
     */
    val isPlayNextEnabled get() = index < capturesArgs.size - 1
    /**
     * Enabled at any index after the first capture.
     */
    val isPlayPrevEnabled get() = index > 0
}

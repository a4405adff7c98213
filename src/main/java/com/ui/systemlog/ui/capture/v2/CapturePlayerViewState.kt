/*
 * Immutable MvRx state for the capture player screen. capturesArgs is a list of capture groups:
 * index picks the group and playIndex picks the capture inside it. Every sub-state has a default,
 * so the screen starts with the player loading, the overlay visible and the mute button hidden.
 * Two Async fields carry ExoPlayer creation and one-shot UI effects to subscribers.
 */
package com.ui.systemlog.ui.capture.v2

import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.args.CaptureArgs
import com.privovio.data.args.CapturesArgs

/*
 * Holds the information about the Capture Player screen state.
 */
data class CapturePlayerViewState(
    val capturesArgs: List<CaptureArgs>,
    val index: Int,
    val currentCaptureArgs: CaptureArgs? = null,
    val playIndex: Int = 0,
    val initPlayerRequest: Async<ExoPlayer> = Uninitialized,
    val playerState: PlayerState = PlayerState.Loading,
    val seekbarState: SeekbarState = SeekbarState(false, 0.0f, "", "", false),
    val overlayState: OverlayState = OverlayState(isVisible = true),
    val buttonsState: ButtonsState = ButtonsState(
        MuteButtonState.Hidden,
        true,
        DirectionButtonState.EntryButton,
        AccessMethodButtonState(false, null)
    ),
    val playerControlsState: PlayerControlsState = PlayerControlsState(false, false, true, false, false),
    val toastState: ToastState = ToastState(false),
    val captureInfo: CaptureInfo = CaptureInfo.Empty,
    val playerLayoutInfo: PlayerLayoutInfo = PlayerLayoutInfo(),
    val uiEffectRequest: Async<UiEffect> = Uninitialized
) : MvRxState {
    /**
     * Builds the first state from the navigation args only; currentCaptureArgs stays null and
     * every other field keeps its default.
     */
    constructor(args: CapturesArgs) : this(
        capturesArgs = args.captureArgs,
        index = args.index,
    )

    // Next is possible while another capture group follows or the current group has more captures
    val isPlayNextEnabled: Boolean
        get() = if (index < capturesArgs.size - 1) {
            true
        } else {
            // Only reached on the last group, and index must be a valid position in capturesArgs.
            // With 3 captures, playIndex 1 gives true and playIndex 2 gives false.
            playIndex < capturesArgs[index].captures.size - 1
        }

    /**
     * False only at the first capture of the first group.
     */
    val isPlayPrevEnabled: Boolean get() = playIndex > 0 || index > 0
}

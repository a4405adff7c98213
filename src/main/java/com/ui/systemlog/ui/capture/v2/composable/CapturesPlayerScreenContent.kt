/*
 * Bundles the capture player screen state, the capture info, the callbacks and a changed value
 * into an object that can be called as a (Composer, Int) function. When invoked, it passes every
 * stored value, plus the supplied composer and force value, to capturesPlayerScreenLambda. This
 * lets the screen be handed around wherever a two-argument composable function type is expected.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.runtime.Composer

import com.ui.systemlog.ui.capture.v2.ButtonsState
import com.ui.systemlog.ui.capture.v2.CaptureInfo
import com.ui.systemlog.ui.capture.v2.OverlayState
import com.ui.systemlog.ui.capture.v2.PlayerControlsState
import com.ui.systemlog.ui.capture.v2.PlayerState
import com.ui.systemlog.ui.capture.v2.SeekbarState
import com.ui.systemlog.ui.capture.v2.ToastState

internal class CapturesPlayerScreenContent(
    // region val's
    private val state: PlayerState,
    private val seekbarState: SeekbarState,
    private val overlayState: OverlayState,
    private val buttonsState: ButtonsState,
    private val controlsState: PlayerControlsState,
    private val toastState: ToastState,
    private val info: CaptureInfo,
    private val callbacks: Callbacks,
    private val changed: Int
    // endregion
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // The argument order must match capturesPlayerScreenLambda's parameters: first the nine
        // stored values in constructor order, then composer and force.
        capturesPlayerScreenLambda(
            state,
            seekbarState,
            overlayState,
            buttonsState,
            controlsState,
            toastState,
            info,
            callbacks,
            changed,
            composer,
            force
        )
    }
}
